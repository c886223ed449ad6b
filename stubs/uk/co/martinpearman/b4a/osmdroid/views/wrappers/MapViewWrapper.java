// Stand-in for martinpearman's OSMDroid MapView wrapper, over the real osmdroid 4.3 MapView.
// Raises <event>_Click, <event>_CenterChanged and <event>_ZoomChanged.
package uk.co.martinpearman.b4a.osmdroid.views.wrappers;

import android.graphics.Canvas;
import android.view.MotionEvent;

import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.BoundingBoxE6;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

import anywheresoftware.b4a.BA;
import uk.co.martinpearman.b4a.osmdroid.util.wrappers.GeoPointWrapper;

public class MapViewWrapper {
	private MapView map;

	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul);
		map = new MapView(ba.context, 256);
		map.setMapListener(new MapListener() {
			public boolean onScroll(ScrollEvent e) {
				ba.raiseEvent(map, event + "_centerchanged");
				return false;
			}

			public boolean onZoom(ZoomEvent e) {
				ba.raiseEvent(map, event + "_zoomchanged");
				return false;
			}
		});
		// lowest overlay: a tap that no marker takes is a click on the map
		map.getOverlays().add(new Overlay(ba.context) {
			protected void draw(Canvas c, MapView m, boolean shadow) {
			}

			public boolean onSingleTapConfirmed(MotionEvent e, MapView m) {
				ba.raiseEvent(map, event + "_click");
				return true;
			}
		});
	}

	public MapView getObject() {
		return map;
	}

	public void SetMultiTouchEnabled(boolean enabled) {
		map.setMultiTouchControls(enabled);
	}

	public void SetZoomEnabled(boolean enabled) {
		map.setBuiltInZoomControls(enabled);
	}

	public void AddOverlay(Overlay overlay) {
		map.getOverlays().add(overlay);
	}

	/** Zooms and centres the map on the box, once the map has its size. */
	public void FitMapToBoundingBox(final BoundingBoxE6 box) {
		if (map.isLayoutOccurred())
			map.zoomToBoundingBox(box);
		else
			map.addOnFirstLayoutListener(new MapView.OnFirstLayoutListener() {
				public void onFirstLayout(android.view.View v, int left, int top, int right, int bottom) {
					map.zoomToBoundingBox(box);
				}
			});
	}

	public GeoPointWrapper GetCenter() {
		return new GeoPointWrapper(new GeoPoint(map.getMapCenter().getLatitude(), map.getMapCenter().getLongitude()));
	}

	public int getZoom() {
		return map.getZoomLevel();
	}

	public void Invalidate() {
		map.invalidate();
	}

	public void SetTileSource(String name) {
		map.setTileSource(TileSourceFactory.getTileSource(name));
	}
}
