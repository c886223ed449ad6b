// Stand-in for martinpearman's OSMDroid wrapper of org.osmdroid.util.BoundingBoxE6.
package uk.co.martinpearman.b4a.osmdroid.util.wrappers;

import org.osmdroid.util.BoundingBoxE6;
import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;

public class BoundingBoxE6Wrapper {
	private final BoundingBoxE6 box;

	/** The smallest box that holds the points. */
	public BoundingBoxE6Wrapper(ArrayList<GeoPoint> points) {
		box = BoundingBoxE6.fromGeoPoints(points);
	}

	public BoundingBoxE6 getObject() {
		return box;
	}
}
