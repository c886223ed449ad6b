// Stand-in for martinpearman's OSMDroid wrapper of the real osmdroid ItemizedIconOverlay. A tap or
// long tap on a marker raises <event>_Click or <event>_LongClick(title, snippet, position).
package uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import uk.co.martinpearman.b4a.osmdroid.util.wrappers.BoundingBoxE6Wrapper;
import uk.co.martinpearman.b4a.osmdroid.util.wrappers.GeoPointWrapper;

public class DeprecatedItemizedIconOverlayWrapper {
	protected ItemizedIconOverlay<OverlayItem> overlay;

	public void Initialize(BA ba, MapView map, String eventName) {
		overlay = new ItemizedIconOverlay<OverlayItem>(map.getContext(), new ArrayList<OverlayItem>(), listener(ba, eventName));
	}

	static ItemizedIconOverlay.OnItemGestureListener<OverlayItem> listener(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul);
		return new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
			public boolean onItemSingleTapUp(int index, OverlayItem item) {
				return raise(item, "_click");
			}

			public boolean onItemLongPress(int index, OverlayItem item) {
				return raise(item, "_longclick");
			}

			/** A marker event that has no sub goes on to the overlays below. */
			private boolean raise(OverlayItem item, String suffix) {
				if (!ba.subExists(event + suffix))
					return false;
				ba.raiseEvent(item, event + suffix, item.getTitle(), item.getSnippet(), new GeoPointWrapper((GeoPoint) item.getPoint()));
				return true;
			}
		};
	}

	public ItemizedIconOverlay<OverlayItem> getObject() {
		return overlay;
	}

	public void AddMarkers(List markers) {
		for (Object o : markers.getObject())
			overlay.addItem((OverlayItem) o);
	}

	public void RemoveMarkers() {
		overlay.removeAllItems();
	}

	public BoundingBoxE6Wrapper GetBoundingBox() {
		ArrayList<GeoPoint> points = new ArrayList<GeoPoint>();
		for (int i = 0; i < overlay.size(); i++)
			points.add((GeoPoint) overlay.getItem(i).getPoint());
		return new BoundingBoxE6Wrapper(points);
	}
}
