// Stand-in for derez's Navigation library: latitude and longitude to UTM on a given ellipsoid,
// with the Transverse Mercator series (scale 0.9996, false easting 500 km, false northing 10000 km
// in the southern hemisphere).
package derez.libs;

public class Navigation {
	private static final String LETTERS = "CDEFGHJKLMNPQRSTUVWXX";

	/**
	 * Returns easting and northing in metres, the zone number and the zone letter as a character
	 * code, for the ellipsoid of semi-major axis a (metres) and flattening f.
	 */
	public double[] LatLonToUTM(double a, double f, double lat, double lon) {
		int zone = (int) Math.floor((lon + 180) / 6) + 1;
		if (zone > 60)
			zone = 1;
		if (lat >= 56 && lat < 64 && lon >= 3 && lon < 12)
			zone = 32;
		if (lat >= 72 && lat < 84 && lon >= 0 && lon < 42)
			zone = lon < 9 ? 31 : lon < 21 ? 33 : lon < 33 ? 35 : 37;
		double k0 = 0.9996;
		double e2 = f * (2 - f), e4 = e2 * e2, e6 = e4 * e2, ep2 = e2 / (1 - e2);
		double phi = Math.toRadians(lat);
		double sin = Math.sin(phi), cos = Math.cos(phi), tan = Math.tan(phi);
		double n = a / Math.sqrt(1 - e2 * sin * sin);
		double t = tan * tan, c = ep2 * cos * cos;
		double x = cos * Math.toRadians(lon - (zone * 6 - 183));
		double m = a * ((1 - e2 / 4 - 3 * e4 / 64 - 5 * e6 / 256) * phi
				- (3 * e2 / 8 + 3 * e4 / 32 + 45 * e6 / 1024) * Math.sin(2 * phi)
				+ (15 * e4 / 256 + 45 * e6 / 1024) * Math.sin(4 * phi)
				- 35 * e6 / 3072 * Math.sin(6 * phi));
		double easting = k0 * n * (x + (1 - t + c) * Math.pow(x, 3) / 6
				+ (5 - 18 * t + t * t + 72 * c - 58 * ep2) * Math.pow(x, 5) / 120) + 500000;
		double northing = k0 * (m + n * tan * (x * x / 2 + (5 - t + 9 * c + 4 * c * c) * Math.pow(x, 4) / 24
				+ (61 - 58 * t + t * t + 600 * c - 330 * ep2) * Math.pow(x, 6) / 720));
		if (lat < 0)
			northing += 10000000;
		char letter = LETTERS.charAt((int) Math.floor((Math.max(-80, Math.min(84, lat)) + 80) / 8));
		return new double[] {easting, northing, zone, letter};
	}
}
