// Stand-in for martinpearman's OSMDroid wrapper of the real osmdroid PathOverlay.
package uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.PathOverlay;

import java.util.ArrayList;

import uk.co.martinpearman.b4a.osmdroid.util.wrappers.BoundingBoxE6Wrapper;

public class MyPathOverlayWrapper {
	private PathOverlay overlay;
	private final ArrayList<GeoPoint> points = new ArrayList<GeoPoint>();

	public void Initialize(MapView map, int color) {
		overlay = new PathOverlay(color, map.getContext());
	}

	public PathOverlay getObject() {
		return overlay;
	}

	public void setStrokeWidth(float width) {
		overlay.getPaint().setStrokeWidth(width);
	}

	public void setAlpha(int alpha) {
		overlay.setAlpha(alpha);
	}

	public void AddPoint(double lat, double lon) {
		GeoPoint p = new GeoPoint(lat, lon);
		points.add(p);
		overlay.addPoint(p);
	}

	public void ClearPath() {
		points.clear();
		overlay.clearPath();
	}

	public int GetNumberOfPoints() {
		return overlay.getNumberOfPoints();
	}

	public BoundingBoxE6Wrapper GetBoundingBox() {
		return new BoundingBoxE6Wrapper(points);
	}
}
