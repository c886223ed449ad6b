/*
 * Tests the mysubs helpers, called statically with main's processBA after a full app start. Unit
 * conversions depend on unit codes stored in main's globals (_gstr_lu, _gstr_au, _gstr_pu,
 * _gstr_fu), which each check sets first. The other checks cover formatting, UTM text, degree and
 * metre conversions, Mercator, device features and share intents.
 */
package b4a.agroid_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;

@RunWith(RobolectricTestRunner.class)
public class MysubsTest {
	private BA ba;

	/**
	 * A fresh start before each test makes sure processBA exists and main's statics are set.
	 */
	@Before
	public void start() throws Exception {
		App.start();
		ba = main.processBA;
	}

	@Test
	public void unitsChosenInSettingsConvertToBaseUnits() throws Exception {
		// one unit in metres, square metres, millimetres and litres per hour (international definitions)
		Object[][] length = {{"m", 1.0}, {"km", 1000.0}, {"feet", 0.3048}, {"yards", 0.9144}, {"miles", 1609.344}, {"wa", 2.0}, {"cubit", 1.0}};
		// For each length code, converting 1 must give that unit's size in metres.
		for (Object[] u : length) {
			main._gstr_lu = (String) u[0];
			assertEquals((String) u[0], (Double) u[1], mysubs._applylengthunit(ba, 1), 1e-9);
		}
		Object[][] area = {{"m2", 1.0}, {"km2", 1e6}, {"ft2", 0.09290304}, {"yd2", 0.83612736}, {"mi2", 2589988.110336},
				{"acres", 4046.8564224}, {"ha", 1e4}, {"rai", 1600.0}, {"ngan", 400.0}, {"wa2", 4.0}};
		for (Object[] u : area) {
			main._gstr_au = (String) u[0];
			assertEquals((String) u[0], (Double) u[1], mysubs._applyareaunit(ba, 1), 1e-6);
		}
		main._gstr_pu = "in";
		assertEquals(25.4, mysubs._applythicknessunit(ba, 1), 1e-9);
		main._gstr_pu = "mm";
		assertEquals(1, mysubs._applythicknessunit(ba, 1), 1e-9);
		main._gstr_fu = "gph";
		// Two gallons per hour give 7.57082, a factor of 3.78541 per gallon in this conversion.
		assertEquals(7.57082, mysubs._applyfuelunit(ba, 2), 1e-9);
		main._gstr_fu = "lph";
		assertEquals(2, mysubs._applyfuelunit(ba, 2), 1e-9);
	}

	@Test
	public void measuresShowInTheDisplayUnit() throws Exception {
		Object[][] one = {{"in", 25.4}, {"gph", 3.785411784}, {"gal", 3.785411784}, {"m3", 1000.0}, {"km", 1000.0}, {"feet", 0.3048},
				{"yards", 0.9144}, {"miles", 1609.344}, {"wa", 2.0}, {"km2", 1e6}, {"ha", 1e4}, {"ft2", 0.09290304}, {"yd2", 0.83612736},
				{"mi2", 2589988.110336}, {"acres", 4046.8564224}, {"rai", 1600.0}, {"ngan", 400.0}, {"wa2", 4.0}};
		// Passing one display unit expressed in base units must print "1", so whole values show no
		// decimals.
		for (Object[] u : one)
			assertEquals((String) u[0], "1", mysubs._formatmeasure(ba, (Double) u[1], (String) u[0]));
		// A fraction is printed with four decimals: 1/3 becomes .3333.
		assertEquals("1234567.3333", mysubs._formatmeasure(ba, 1234567 + 1 / 3.0, "m"));
		for (Object[] u : one)
			if (!u[0].equals("in") && !u[0].equals("gph") && !u[0].equals("gal") && !u[0].equals("m3"))
				assertEquals((String) u[0], 1, mysubs._convertareaunit(ba, (Double) u[1], (String) u[0]), 1e-12);
		assertEquals(12.5, mysubs._convertareaunit(ba, 12.5, "m2"), 0);
	}

	@Test
	public void utmTextInBothHemispheres() throws Exception {
		// references from PROJ's cs2cs (WGS84): Rome and Sydney
		assertEquals("E 292335.3 N 4642015.5\nZone 33 T\n", mysubs._formatutm(ba, 41.9028, 12.4964));
		assertEquals("E 334368.6 N 6250948.3\nZone 56 H\n", mysubs._formatutm(ba, -33.8688, 151.2093));
	}

	@Test
	public void degreesMetresAndMercator() throws Exception {
		double equatorDegree = 2 * Math.PI * 6378137 / 360;
		// Latitude uses the equatorial sphere: 47 − 45 = 2 degrees gives 2 × 111319.49 m.
		assertEquals(2 * equatorDegree, mysubs._latdegreestometers(ba, 47, 45), 1e-6);
		assertEquals(46, mysubs._latmeterstodegrees(ba, equatorDegree, 45), 1e-12);
		// one degree of longitude at 60 degrees: (pi/180) N cos(lat) on WGS84 is 55800.00 m, on the sphere 55659.75 m
		assertEquals(55800.00, mysubs._londegreestometers(ba, 11, 10, 60), 0.01);
		assertEquals(55659.75, mysubs._londegreestometersspherical(ba, 11, 10, 60), 0.01);
		// The inverse of the WGS84 longitude conversion: 55800.0016 m east of longitude 10 at
		// latitude 60 gives 11.
		assertEquals(11, mysubs._lonmeterstodegrees(ba, 55800.0016, 10, 60), 1e-6);
		// 180 degrees gives π × 6378137 = 20037508.34 m.
		assertEquals(20037508.34, mysubs._merc_x(ba, 180), 0.01);
		assertEquals(0, mysubs._merc_y(ba, 0), 1e-6);
		assertEquals(5621521.49, mysubs._merc_y(ba, 45), 0.01);
		// Latitudes past 89.5 give the same y as 89.5, and −95 mirrors it, so y is bounded at both
		// poles.
		assertEquals(mysubs._merc_y(ba, 89.5), mysubs._merc_y(ba, 90), 0);
		assertEquals(-mysubs._merc_y(ba, 89.5), mysubs._merc_y(ba, -95), 1e-6);
		assertEquals(Math.PI / 2, mysubs._deg_rad(ba, 90), 1e-15);
		// The points (1,1) and (4,5) differ by 3 and 4, so the distance is 5.
		assertEquals(5, mysubs._distance2d(ba, 1, 1, 4, 5), 1e-15);
	}

	@Test
	public void featuresAndSharing() throws Exception {
		// Only the camera is declared on the shadow package manager, so telephony reads as absent.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.camera", true);
		assertTrue(mysubs._hasfeature(ba, "android.hardware.camera"));
		assertFalse(mysubs._hasfeature(ba, "android.hardware.telephony"));
		assertEquals(Uri.parse("file:///sdcard/a.jet"), mysubs._parseuri(ba, "file:///sdcard/a.jet"));
		// The intents are started from main's current activity BA, and each one comes back as a
		// chooser.
		mysubs._sendsupportemail(main.mostCurrent.activityBA, "it crashes");
		Intent chooser = App.nextIntent();
		assertEquals("Send to", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals("support@vendor.example", send.getStringExtra(Intent.EXTRA_EMAIL));
		assertEquals("it crashes", send.getStringExtra(Intent.EXTRA_TEXT));
		mysubs._sharetext(main.mostCurrent.activityBA, "a survey");
		chooser = App.nextIntent();
		assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("a survey", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("AgroidPlus", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
