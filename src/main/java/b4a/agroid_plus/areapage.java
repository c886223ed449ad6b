/*
 * Shows a survey's points and starts the OSM map for them. The points come from the POINTS table
 * in the database, into two parallel static string arrays, and main._gbln_read decides whether
 * they are read. Menu items only store a calculation mode in main._str_mode, except position
 * analysis, which also computes a mean position and its spread. onCreate posts WaitForLayout,
 * which waits until the layout has a width. afterFirstLayout then builds the activity BA and
 * raises globals, activity_create and activity_resume in that order. Because the arrays are
 * static, other modules can read and change the points between visits.
 */
package b4a.agroid_plus;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The survey page: holds the points of the current survey, chooses the calculation that the OSM map
 * draws them for, and opens that map.
 */
public class areapage extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so the static event subs reach the live
	 * activity's BA through it.
	 */
	public static areapage mostCurrent;
	/**
	 * Makes sure afterFirstLayout runs once per creation. onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in the process. Only then is processBA created, and the
	 * value is passed on as the firsttime argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
/**
 * Parallel arrays of decimal strings: index i in both is the same point. _readpoints replaces them
 * with new arrays.
 */
public static String[] _lats = null;
public static String[] _lons = null;
/**
 * After position analysis this holds the mean latitude, _areavalue the mean longitude and
 * _anglevalue the spread in metres.
 */
public static double _latitude = 0;
public static double _areavalue = 0;
public static double _anglevalue = 0;
public static anywheresoftware.b4a.phone.Phone _phone = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Later creations in the same process reuse the processBA built here.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.agroid_plus", "b4a.agroid_plus.areapage");
			processBA.loadHtSubs(this.getClass());
		}
		mostCurrent = this;
		// Drops the weak reference to an older activity BA until afterFirstLayout stores the new
		// one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the layout is not measured yet, so the check is posted again
			// every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// A newer instance may have replaced this one while the check was waiting.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.agroid_plus", "b4a.agroid_plus.areapage");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		// Process globals must exist before the globals and activity_create events are raised.
		main.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (areapage) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can change mostCurrent, so resume is raised only if this instance is
		// still current.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		processBA.raiseEvent(null, "activity_resume");
		// Rebuilds the options menu so that the items added in activity_create appear.
		invalidateOptionsMenu();
	}
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Lowercased with BA.cul, so "mnuOSM" raises "mnuosm_click", which matches
			// _mnuosm_click.
			final String eventName = bmi.eventName.toLowerCase(BA.cul);
			menu.add(bmi.title).setOnMenuItemClickListener(new android.view.MenuItem.OnMenuItemClickListener() {
				public boolean onMenuItemClick(android.view.MenuItem item) {
					processBA.raiseEvent(item.getTitle(), eventName + "_click");
					return true;
				}
			});
		}
		return true;
	}
	@Override
	public void onPause() {
		super.onPause();
		// A pause before the first layout has nothing to pause, and mostCurrent is left set.
		if (_activity == null)
			return;
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// While activityBA is null, afterFirstLayout has not run yet and will raise resume itself,
		// so raising it here would raise it twice.
		if (activityBA != null) {
			BA.handler.post(new Runnable() {
				public void run() {
					// The post runs later, and the activity may have paused by then.
					if (mostCurrent == null)
						return;
					processBA.setActivityPaused(false);
					processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
				}
			});
		}
	}
/**
 * Empty arrays let the length checks work before any points are read.
 */
public static String  _process_globals() throws Exception{
_lats = new String[0];
_lons = new String[0];
_latitude = 0;
_areavalue = 0;
_anglevalue = 0;
_phone = new anywheresoftware.b4a.phone.Phone();
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Reads only when main has set the flag, then clears it, so a later create or return keeps any
// points already moved in the arrays.
if (main._gbln_read) { 
_readpoints();
main._gbln_read = Common.False;
 };
mostCurrent._activity.AddMenuItem(BA.ObjectToString(main._strings.Get((Object)("area_calcolo_distance"))),"mnuDistance");
mostCurrent._activity.AddMenuItem(BA.ObjectToString(main._strings.Get((Object)("area_calcolo_perimeter"))),"mnuPerimeter");
mostCurrent._activity.AddMenuItem(BA.ObjectToString(main._strings.Get((Object)("area_calcolo_area"))),"mnuArea");
mostCurrent._activity.AddMenuItem(BA.ObjectToString(main._strings.Get((Object)("area_calcolo_position"))),"mnuPosition");
mostCurrent._activity.AddMenuItem(BA.ObjectToString(main._strings.Get((Object)("area_map_OSM"))),"mnuOSM");
return "";
}
public static String  _activity_resume() throws Exception{
// _readpoints sets main._apptitle to the project name, so the title shows the survey.
mostCurrent._activity.setTitle("AgroidPlus: "+main._apptitle);
return "";
}
public static String  _readpoints() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
 // the points of the survey named in settings, in the order they were taken
main._apptitle = main._gstr_rifprj;
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Ordering by ID keeps the points in the order they were inserted. No matching rows gives
// zero-length arrays.
_rs.setObject(main._database.ExecQuery2("SELECT Lat, Lon FROM POINTS WHERE Project = ? ORDER BY ID",new String[]{main._gstr_rifprj}));
_lats = new String[_rs.getRowCount()];
_lons = new String[_rs.getRowCount()];
for (_i = 0; _i < _rs.getRowCount(); _i++) {
_rs.setPosition(_i);
_lats[_i] = _rs.GetString("Lat");
_lons[_i] = _rs.GetString("Lon");
 }
_rs.Close();
return "";
}
public static String  _mnudistance_click() throws Exception{
// D, P and A only set the mode. The map then draws an open path for Distance and a closed path for
// Perimeter and Area.
main._str_mode = "D";
return "";
}
public static String  _mnuperimeter_click() throws Exception{
main._str_mode = "P";
return "";
}
public static String  _mnuarea_click() throws Exception{
main._str_mode = "A";
return "";
}
public static String  _mnuposition_click() throws Exception{
double _dx = 0;
double _dy = 0;
double _sum = 0;
int _i = 0;
 // mean position and its standard deviation in metres (DRMS)
main._str_mode = "GAUSS";
// With no points the mode is still set, but the earlier results stay and nothing is divided by
// zero.
if (_lats.length == 0) { 
return "";};
_latitude = 0;
_areavalue = 0;
for (_i = 0; _i < _lats.length; _i++) {
// Each value is added after dividing by n, which gives the mean. For example, latitudes 45.0 and
// 45.0002 give 45.0001.
_latitude = _latitude+Double.parseDouble(_lats[_i])/_lats.length;
_areavalue = _areavalue+Double.parseDouble(_lons[_i])/_lats.length;
 }
_sum = 0;
for (_i = 0; _i < _lats.length; _i++) {
// Each offset from the mean is turned into metres east and north, and its squared distance is
// summed.
_dx = mysubs._londegreestometers(mostCurrent.activityBA,Double.parseDouble(_lons[_i]),_areavalue,_latitude);
_dy = mysubs._latdegreestometers(mostCurrent.activityBA,Double.parseDouble(_lats[_i]),_latitude);
_sum = _sum+_dx*_dx+_dy*_dy;
 }
// DRMS is sqrt(sum/n). For 45.0 and 45.0002 at the same longitude, each offset is about 11.13 m,
// so sum/2 gives 11.13² and the result is 11.13.
_anglevalue = Math.sqrt(_sum/_lats.length);
return "";
}
public static String  _mnuosm_click() throws Exception{
// Without points the map is not started, and a toast explains why.
if (_lats.length == 0) { 
Common.ToastMessageShow(BA.ObjectToString(main._strings.Get((Object)("area_map_view"))),Common.True);
return "";};
Common.StartActivity(mostCurrent.activityBA,(Object)("OSMap"));
return "";
}
}
