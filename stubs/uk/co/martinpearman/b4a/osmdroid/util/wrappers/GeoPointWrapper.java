// Stand-in for martinpearman's OSMDroid wrapper of org.osmdroid.util.GeoPoint.
package uk.co.martinpearman.b4a.osmdroid.util.wrappers;

import org.osmdroid.util.GeoPoint;

public class GeoPointWrapper {
	private GeoPoint point;

	public GeoPointWrapper() {
	}

	public GeoPointWrapper(GeoPoint point) {
		this.point = point;
	}

	public GeoPoint getObject() {
		return point;
	}
}
