// Stand-in for martinpearman's OSMDroid wrapper of the real osmdroid OverlayItem (a marker at a
// GeoPoint, which the marker overlays read back).
package uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers;

import android.graphics.drawable.Drawable;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.OverlayItem;

public class MyOverlayItemWrapper {
	private OverlayItem item;

	public void Initialize(String title, String snippet, double lat, double lon, Drawable marker) {
		item = new OverlayItem(title, snippet, new GeoPoint(lat, lon));
		item.setMarker(marker);
	}

	public OverlayItem getObject() {
		return item;
	}
}
