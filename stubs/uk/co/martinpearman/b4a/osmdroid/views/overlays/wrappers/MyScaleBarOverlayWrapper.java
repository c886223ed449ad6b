// Stand-in for martinpearman's OSMDroid wrapper of the real osmdroid ScaleBarOverlay.
package uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ScaleBarOverlay;

import anywheresoftware.b4a.BA;

public class MyScaleBarOverlayWrapper {
	private ScaleBarOverlay overlay;

	public void Initialize(BA ba, MapView map) {
		overlay = new ScaleBarOverlay(ba.context);
	}

	public ScaleBarOverlay getObject() {
		return overlay;
	}
}
