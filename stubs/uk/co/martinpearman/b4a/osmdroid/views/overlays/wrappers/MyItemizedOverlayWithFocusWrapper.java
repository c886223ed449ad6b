// Stand-in for martinpearman's OSMDroid balloon overlay, over the real osmdroid
// ItemizedOverlayWithFocus: a tapped marker shows its title and snippet in osmdroid's own focus
// box, so the balloon layout that the original drew is not needed here.
package uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus;
import org.osmdroid.views.overlay.OverlayItem;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class MyItemizedOverlayWithFocusWrapper extends DeprecatedItemizedIconOverlayWrapper {
	public void Initialize(BA ba, MapView map, String eventName, String balloonLayout) {
		ItemizedOverlayWithFocus<OverlayItem> o = new ItemizedOverlayWithFocus<OverlayItem>(map.getContext(), new ArrayList<OverlayItem>(), listener(ba, eventName));
		o.setFocusItemsOnTap(true);
		overlay = o;
	}
}
