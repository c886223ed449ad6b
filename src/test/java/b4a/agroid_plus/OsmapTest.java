/*
 * End-to-end tests of the OSM map page. open() writes points into the copied database under
 * project New, taps Survey mode, picks a calculation on the survey page, then opens OSM Street, so
 * every map is built from areapage's arrays. Helpers find the MapView, find an overlay by its
 * exact class, and turn a latitude and longitude into a touch after drawing. The tests check the
 * path and marker overlays, balloons, point selection, arrow moves written back into
 * areapage._lats and _lons, screenshots, tiles, pause and resume, and the case with no points.
 */
package b4a.agroid_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.PathOverlay;
import org.osmdroid.views.overlay.ScaleBarOverlay;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OsmapTest {
	/**
	 * Four corners 0.001 degrees apart in order, so a closed path adds the first corner again.
	 */
	private static final double[][] SQUARE = {{45.0, 9.0}, {45.001, 9.0}, {45.001, 9.001}, {45.0, 9.001}};

	/** Survey mode with these points stored, the calculation chosen on the survey page, then its OSM map. */
	private static osmap open(String calculation, double[]... points) throws Exception {
		main m = App.start();
		// Written straight into the file main copied on first start. Project New matches the title
		// asserted below, so the survey page reads these rows.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(m.getExternalFilesDir(null), "agrdb.jet").getPath(), null, 0);
		for (double[] p : points)
			db.execSQL("INSERT INTO POINTS (Project, Lat, Lon) VALUES (?, ?, ?)", new Object[] {"New", String.valueOf(p[0]), String.valueOf(p[1])});
		db.close();
		// Survey mode sets main._gbln_read, so the new page reloads its points from the database.
		m.findViewById(R.id.btnDistanza).performClick();
		areapage a = App.next(areapage.class);
		App.menu(a, calculation);
		App.menu(a, "OSM Street");
		return App.next(osmap.class);
	}

	private static MapView find(osmap o) {
		// The map has no id and is found as a sibling of the PanMove arrow pad.
		ViewGroup root = (ViewGroup) o.findViewById(R.id.PanMove).getParent();
		for (int i = 0; i < root.getChildCount(); i++)
			if (root.getChildAt(i) instanceof MapView)
				return (MapView) root.getChildAt(i);
		throw new AssertionError("no map");
	}

	@SuppressWarnings("unchecked")
	private static <T extends Overlay> T overlay(MapView map, Class<T> cls) {
		// The class must match exactly, because ItemizedOverlayWithFocus extends
		// ItemizedIconOverlay and would otherwise be returned for either.
		for (Overlay o : map.getOverlays())
			if (o.getClass() == cls)
				return (T) o;
		throw new AssertionError("no " + cls);
	}

	/** A touch on the marker (drawn just above its point) or the map at this point, once the map is drawn. */
	private static MotionEvent at(MapView map, double lat, double lon) {
		// Drawing once fixes the projection for the current view. The touch lands 12 px above the
		// point, where the marker is drawn.
		map.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(map.getWidth(), map.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
		Point p = map.getProjection().toPixels(new GeoPoint(lat, lon), null);
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x, p.y - 12, 0);
	}

	@Test
	public void createShowsThePathMarkersAndTitle() throws Exception {
		osmap o = open("Area", SQUARE);
		MapView map = find(o);
		assertEquals("AgroidPlus: New", o.getTitle());
		// Area draws 5 path points: the 4 corners plus the first corner again to close the shape.
		assertEquals(5, overlay(map, PathOverlay.class).getNumberOfPoints());
		overlay(map, ScaleBarOverlay.class);
		ItemizedIconOverlay<OverlayItem> markers = overlay(map, ItemizedIconOverlay.class);
		assertEquals(4, markers.size());
		// Item 1 is the second point. Its snippet is numbered from #1, so it reads #2, with the
		// latitude to six decimals.
		assertTrue(markers.getItem(1).getSnippet().startsWith("#2\nLatitude : 45.001000\n"));
		assertEquals(R.drawable.marker_green, shadowOf(markers.getItem(1).getDrawable()).getCreatedFromResId());
		ViewGroup root = (ViewGroup) map.getParent();
		// While nothing is selected, the arrow pad sits below the map in drawing order.
		assertTrue(root.indexOfChild(o.findViewById(R.id.PanMove)) < root.indexOfChild(map));
		assertShows(map, SQUARE);
	}

	private static void assertShows(MapView map, double[][] points) {
		for (double[] p : points)
			assertTrue(map.getBoundingBox().contains(new GeoPoint(p[0], p[1])));
	}

	@Test
	public void gaussShowsTheExpectedPositionAndALongClickOnItSelectsNothing() throws Exception {
		osmap o = open("Position analysis", new double[] {45.0, 9.0}, new double[] {45.0002, 9.0});
		MapView map = find(o);
		// Position analysis draws no path. It adds the expected-value cross as item 0 before the
		// two points.
		assertEquals(0, overlay(map, PathOverlay.class).getNumberOfPoints());
		ItemizedIconOverlay<OverlayItem> markers = overlay(map, ItemizedIconOverlay.class);
		assertEquals(3, markers.size());
		OverlayItem cross = markers.getItem(0);
		// one ten-thousandth of a degree of latitude: 2 pi 6378137 / 360 / 10000 m
		assertEquals("Expected value\n: 11.13\nLatitude : 45.000100\nLongitude: 9.000000\n", cross.getSnippet());
		assertEquals(R.drawable.marker_cross, shadowOf(cross.getDrawable()).getCreatedFromResId());
		// Index 0 means no point is selected. A long click on the cross selects nothing and turns
		// no marker red.
		map.getOverlayManager().onLongPress(at(map, 45.0001, 9.0), map);
		assertEquals(0, osmap._int_pointindex);
		for (int i = 0; i < markers.size(); i++)
			assertTrue(shadowOf(markers.getItem(i).getDrawable()).getCreatedFromResId() != R.drawable.marker_red);
	}

	@Test
	public void tappingAMarkerShowsItsBalloon() throws Exception {
		MapView map = find(open("Distance", SQUARE));
		// Distance keeps the path open, so only the 4 corners are drawn.
		assertEquals(4, overlay(map, PathOverlay.class).getNumberOfPoints());
		map.getOverlayManager().onSingleTapConfirmed(at(map, 45.001, 9.0), map);
		OverlayItem focused = overlay(map, ItemizedOverlayWithFocus.class).getFocusedItem();
		assertEquals("Point", focused.getTitle());
		assertTrue(focused.getSnippet().startsWith("#2\n"));
	}

	@Test
	public void zoomExtentsFitsThePath() throws Exception {
		osmap o = open("Perimeter", SQUARE);
		MapView map = find(o);
		assertEquals(5, overlay(map, PathOverlay.class).getNumberOfPoints());
		// The map is moved away and zoomed first, so only Zoom extents can bring all corners back
		// into view.
		map.getController().setZoom(15);
		map.getController().setCenter(new GeoPoint(45.1, 9.1));
		App.menu(o, "Zoom extents");
		assertShows(map, SQUARE);
	}

	@Test
	public void screenshotAndShare() throws Exception {
		osmap o = open("Area", SQUARE);
		File root = new File(anywheresoftware.b4a.objects.streams.File.getDirRootExternal());
		App.menu(o, "ScreenShot");
		// The screenshot name is the project name followed by 12 digits, saved in the external
		// root and reported in the toast.
		File[] shots = root.listFiles((d, n) -> n.matches("New\\d{12}\\.png"));
		assertEquals(1, shots.length);
		assertTrue(shots[0].length() > 0);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Screenshot saved at " + root));
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(shots[0].getName()));
		App.menu(o, "Share");
		Intent chooser = App.nextIntent();
		assertEquals("Share Map", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/png", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// Sharing uses a fixed file named after the project, separate from the timestamped
		// screenshot.
		assertEquals(new File(root, "New.png").getPath(), stream.getPath());
		assertTrue(new File(stream.getPath()).length() > 0);
	}

	@Test
	public void selectPointFromTheListOrCancel() throws Exception {
		osmap o = open("Area", SQUARE);
		MapView map = find(o);
		View pad = o.findViewById(R.id.PanMove);
		ViewGroup root = (ViewGroup) pad.getParent();
		// Cancelling the list leaves no selection, and the pad stays at index 0, behind the map.
		App.answer(d -> d.cancel());
		App.menu(o, "Select Point");
		assertEquals(0, osmap._int_pointindex);
		assertEquals(0, root.indexOfChild(pad));
		// List position 2 selects point 3, turns its marker red and raises the pad above the map.
		App.answer(d -> ((AlertDialog) d).getListView().performItemClick(null, 2, 2));
		App.menu(o, "Select Point");
		assertEquals(3, osmap._int_pointindex);
		assertEquals(R.drawable.marker_red, shadowOf(overlay(map, ItemizedIconOverlay.class).getItem(2).getDrawable()).getCreatedFromResId());
		assertEquals(root.getChildCount() - 1, root.indexOfChild(pad));
		// the first map click after a selection keeps the arrows, the next one sends them back
		map.getOverlayManager().onSingleTapConfirmed(at(map, 45.0005, 9.0005), map);
		assertEquals(root.getChildCount() - 1, root.indexOfChild(pad));
		map.getOverlayManager().onSingleTapConfirmed(at(map, 45.0005, 9.0005), map);
		assertEquals(0, root.indexOfChild(pad));
	}

	@Test
	public void longClickOnAMarkerSelectsItAndTheArrowsMoveIt() throws Exception {
		// Points next to the 180th meridian and the pole test how the arrows wrap and stop.
		osmap o = open("Distance", new double[] {45.0, 179.999995}, new double[] {89.999995, 9.0});
		MapView map = find(o);
		map.getOverlayManager().onLongPress(at(map, 45.0, 179.999995), map);
		assertEquals(1, osmap._int_pointindex);
		// One step right from 179.999995 crosses the meridian to −179.999995, so a step is 0.00001
		// degrees and longitude wraps.
		o.findViewById(R.id.btnRight).performClick();
		assertEquals("-179.999995", areapage._lons[0]);
		o.findViewById(R.id.btnLeft).performClick();
		assertEquals("179.999995", areapage._lons[0]);
		o.findViewById(R.id.btnDown).performClick();
		// One step down from 45.0 gives 44.999990, written back as six-decimal text.
		assertEquals("44.999990", areapage._lats[0]);
		// Calling the long-click handler directly selects a point by the number in its snippet,
		// here #2.
		osmap._markersoverlay1_longclick("Point", "#2\n", null);
		o.findViewById(R.id.btnUp).performClick();
		// A step up from 89.999995 would pass 90, so the latitude is left unchanged.
		assertEquals("89.999995", areapage._lats[1]);
	}

	@Test
	public void aLongClickOnAnArrowRepeatsUntilReleased() throws Exception {
		osmap o = open("Distance", SQUARE);
		App.answer(d -> ((AlertDialog) d).getListView().performItemClick(null, 0, 0));
		App.menu(o, "Select Point");
		View up = o.findViewById(R.id.btnUp);
		up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// The pressed arrow shows a different colour from the one it returns to when released.
		assertEquals(0xFFFF9800, ((android.graphics.drawable.BitmapDrawable) up.getBackground()).getBitmap().getPixel(30, 30));
		// held past the long-click time; released while the point moves
		new Thread(() -> {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0)));
		}).start();
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		assertEquals(0xFFCFD8DC, ((android.graphics.drawable.BitmapDrawable) up.getBackground()).getBitmap().getPixel(30, 30));
		String released = areapage._lats[0];
		// More than 0.0002 degrees means more than 20 repeated steps of 0.00001.
		assertTrue(released, Double.parseDouble(released) - 45.0 > 0.0002);
		App.idle();
		// Further idling must not move the point, proving the repeat stopped on release.
		assertEquals(released, areapage._lats[0]);
	}

	@Test
	public void tileSourceSpinnerSetsTheMapsTiles() throws Exception {
		osmap o = open("Area", SQUARE);
		android.widget.Spinner s = o.findViewById(R.id.TileSourceSpinner);
		// Spinner position 1 selects the CycleMap tile source.
		s.setSelection(1);
		App.idle();
		assertEquals("CycleMap", find(o).getTileProvider().getTileSource().name());
	}

	@Test
	public void pauseSavesTheViewAndResumeSetsTheTitle() throws Exception {
		osmap o = open("Area", SQUARE);
		MapView map = find(o);
		// Pause stores the zoom level and centre in statics. Resume re-reads main._apptitle for
		// the title.
		o.onPause();
		assertEquals(map.getZoomLevel(), osmap._savedzoom);
		assertEquals(map.getMapCenter().getLatitude(), osmap._savedcenter.getObject().getLatitude(), 1e-6);
		main._apptitle = "Field 2";
		o.onResume();
		App.idle();
		assertEquals("AgroidPlus: Field 2", o.getTitle());
	}

	@Test
	public void withoutPointsTheMapDoesNotOpen() throws Exception {
		main m = App.start();
		m.findViewById(R.id.btnDistanza).performClick();
		areapage a = App.next(areapage.class);
		// With no stored points, the menu starts nothing and a toast appears instead.
		App.menu(a, "OSM Street");
		assertNull(App.nextIntent());
		assertEquals("Add at least one point to use this function!", ShadowToast.getTextOfLatestToast());
	}
}
