/*
 * Runs the app's start screen on the B4A runtime and holds the state that the other pages read.
 * onCreate builds the process-wide BA once and installs an empty layout. WaitForLayout then polls
 * until that layout has a size before afterFirstLayout creates the per-instance BA, runs every
 * module's process globals once and this instance's globals, and raises activity_create and
 * activity_resume. The underscore subs are the event handlers. On first run they copy bundled
 * assets, open the SQLite file, build the preferences screen, fill the static settings and string
 * table, and start the other pages from the menu buttons. The Android lifecycle overrides forward
 * to processBA hooks and events, tracking the foreground instance in mostCurrent.
 */
package b4a.agroid_plus;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import com.mopub.Banner;
import com.mopub.Interstitial;
import com.mopub.Special;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while no instance is in
	 * the foreground. The static subs below reach every view through it, so they may only run
	 * while an instance is active.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by every onCreate and set true by WaitForLayout once the layout has been
	 * measured. It keeps afterFirstLayout from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether
	 * onCreate builds processBA, and its value is passed to activity_create as the first-time
	 * flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that each module's _process_globals runs once per
     * process, not on every activity re-creation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created in the first onCreate and shared by all later
	 * instances. Every hook, event and sub lookup in this class goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance dispatcher bound to this activity and its layout. It is null from onCreate
     * until afterFirstLayout runs, which onResume and onPause rely on to tell a half-created
     * instance apart.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu. It stays
     * null when no item was added, and that method then returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to the last instance that paused without finishing. The next onCreate
     * finishes that instance, so at most one old instance lingers behind the new one.
     */
    public static WeakReference<Activity> previousOne;
        public Common __c = null;
public static String _str_mode = "";
public static String _str_msg = "";
/**
 * Process-level flags and strings that other modules can read. They are reset only by
 * _process_globals, so they survive activity re-creation.
 */
public static boolean _gbln_track = false;
public static boolean _gbln_avg = false;
/**
 * Database handle opened on agrdb.jet in the default external folder by activity_create and
 * reopened by _mnurestore_click. Because it is one static object, any reader sees the reopened
 * connection.
 */
public static anywheresoftware.b4a.sql.SQL _database = null;
public static String _strkey = "";
/**
 * Settings mirrored from the stored preferences by _loadsettings on every resume. Numeric choices
 * stay as text, for example "5" seconds of averaging or "30" meters of accuracy.
 */
public static String _gstr_avrate = "";
public static String _gstr_cep = "";
public static String _gstr_riflat = "";
public static String _gstr_riflon = "";
public static boolean _gbln_gps = false;
public static boolean _gbln_bright = false;
public static boolean _gbln_alive = false;
public static boolean _gbln_drag = false;
public static String _gstr_rifprj = "";
public static boolean _gbln_tip = false;
public static boolean _gbln_big = false;
public static boolean _gbln_tool = false;
public static String _gstr_lu = "";
public static String _gstr_au = "";
public static String _gstr_fu = "";
public static String _gstr_pu = "";
public static String _gstr_wu = "";
public static String _gstr_mintime = "";
public static String _gstr_mindist = "";
public static String _gstr_pics = "";
/**
 * Read and write access to the stored preferences. The keys used here match the ones registered in
 * _buildpreferences.
 */
public static preferenceactivity.PreferenceManager _prefmanager = null;
/**
 * Settings screen built by _buildpreferences and opened through its intent by _mnuset_click.
 */
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenWrapper _prefscreen = null;
public static String _gstr_points = "";
/**
 * Initialized only inside the first-time branch of activity_create.
 */
public static anywheresoftware.b4a.objects.collections.List _list = null;
public static boolean _gbln_read = false;
public static String _gstr_cammode = "";
public static boolean _gbln_picsave = false;
/**
 * Text lookup table keyed by message id. _initstrings fills it before any caption, title or toast
 * reads it.
 */
public static anywheresoftware.b4a.objects.collections.Map _strings = null;
public static String _apptitle = "";
/**
 * View wrappers bound by LoadLayout("Main"). _globals replaces them with new wrappers for each new
 * instance, so a fresh activity never points at an old instance's views.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _btnarea = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndistanza = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmulti = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmulti = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgposition = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnposition = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imggaia = null;
public anywheresoftware.b4a.objects.PanelWrapper _panmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdistanza = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgarea = null;
public uk.co.martinpearman.b4a.androidresources.AndroidResources _androidresources = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlogo = null;
/**
 * Ad banner, interstitial and extra ad helper, created by _globals and wired up at the end of
 * activity_create.
 */
public Banner _mopubbanner = null;
public Interstitial _mopubinterstitial = null;
public Special _mopubspecial = null;
public b4a.agroid_plus.areapage _areapage = null;
public b4a.agroid_plus.mappage _mappage = null;
public b4a.agroid_plus.osmap _osmap = null;
public b4a.agroid_plus.satview _satview = null;
public b4a.agroid_plus.picpage _picpage = null;
public b4a.agroid_plus.campage _campage = null;
public b4a.agroid_plus.mysubs _mysubs = null;
public b4a.agroid_plus.mappicpage _mappicpage = null;

	/**
	 * On the first creation in the process it builds processBA and loads the event subs; on later
	 * ones it finishes a previous paused instance. It then shows an empty BALayout and defers all
	 * sub-level setup until that layout has a size.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// processBA and the device scale are set only once per process. Later instances reuse them
		// because the field is static.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.agroid_plus", "b4a.agroid_plus.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
		// The hook runs before mostCurrent is switched, so it still sees whichever instance was
		// current before.
		processBA.runHook("oncreate", this, null);
		mostCurrent = this;
		// Drops the weak link to the previous instance's activityBA. Nothing reaches the old views
		// until afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for this instance so WaitForLayout will run afterFirstLayout again.
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// When the starter helper returns true, polling starts here after 5 ms. When it returns
		// false this method posts nothing and leaves waitForLayout to the helper.
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, true))
			BA.handler.postDelayed(waitForLayout, 5);
	}
	/**
	 * Second half of creation, run from WaitForLayout once the layout has a size. It sets up
	 * activityBA and globals, raises activity_create, then raises activity_resume directly,
	 * because onResume skipped it while activityBA was null.
	 */
	private void afterFirstLayout() {
		// A newer instance may have become current during the wait, and this one then does
		// nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.agroid_plus", "b4a.agroid_plus.main");
		// Published weakly so the process-level dispatcher can reach the current activity without
		// keeping it alive.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// Restarts view id numbering for the views this instance's layout will create.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// Extra events raised only when the runtime reports shell mode.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.agroid_plus.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Order matters: process globals must exist before _globals creates this instance's
		// wrappers, and both must be in place before activity_create loads the layout into them.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so the first creation in the process sees FirstTime
		// true and every later one sees false.
		isFirst = false;
		// activity_create can start another activity, and the resulting onPause clears
		// mostCurrent. The resume half is then skipped for this instance.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// On API 11 and later the menu is rebuilt so items added in activity_create appear. The
		// call goes through reflection, and any failure is only printed.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

/**
 * Returns true when at least one of the eight listed activity classes has a current instance,
 * found by ORing their mostCurrent fields together.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (areapage.mostCurrent != null);
vis = vis | (mappage.mostCurrent != null);
vis = vis | (osmap.mostCurrent != null);
vis = vis | (satview.mostCurrent != null);
vis = vis | (picpage.mostCurrent != null);
vis = vis | (campage.mostCurrent != null);
vis = vis | (mappicpage.mostCurrent != null);
return vis;}
/**
 * Builds the start screen: layout, strings, first-run file copies and preference setup, then
 * centering, database opening, menu, button captions and icons, and the ad views. The first-time
 * block runs once per process, because the flag comes from isFirst.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _img = null;
// Binds the view wrappers created by _globals to the views of the Main layout.
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
// Must come before the captions, menu titles and preference titles below, all of which read
// _strings.
_initstrings();
if (_firsttime) { 
_list.Initialize();
 // copy the bundled database and markers on first run only
if (Common.Not(Common.File.Exists(Common.File.getDirDefaultExternal(),"agrdb.jet"))) { 
Common.File.Copy(Common.File.getDirAssets(),"agrdb.jet",Common.File.getDirDefaultExternal(),"agrdb.jet");
 };
// Only red-dot.png is checked. green-dot.png is copied with it, so a missing green marker alone is
// not restored.
if (Common.Not(Common.File.Exists(Common.File.getDirDefaultExternal(),"red-dot.png"))) { 
Common.File.Copy(Common.File.getDirAssets(),"red-dot.png",Common.File.getDirDefaultExternal(),"red-dot.png");
Common.File.Copy(Common.File.getDirAssets(),"green-dot.png",Common.File.getDirDefaultExternal(),"green-dot.png");
 };
_getlanguage();
// Unlike the two copies above, the help file is copied on every first-time run whether or not it
// already exists.
Common.File.Copy(Common.File.getDirAssets(),"agrhelp.pdf",Common.File.getDirDefaultExternal(),"agrhelp.pdf");
// Preference titles come from _strings, so this must follow _initstrings.
_buildpreferences();
// A store with fewer than two entries is treated as empty and gets the full default set written.
if (_prefmanager.GetAll().getSize()<2) { 
_writedefaultprefs();};
// A store holding exactly nine entries gets the nine entries of _resetpartialsettings rewritten. A
// store just filled by _writedefaultprefs holds more than nine and is left alone.
if (_prefmanager.GetAll().getSize()==9) { 
_resetpartialsettings();};
 };
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"sfondo1.jpg").getObject()));
mostCurrent._activity.setTitle((Object)("AgroidPlus"));
// Centers the menu panel horizontally. For example, a 480 px wide activity and a 300 px panel give
// left = (480 - 300) / 2 = 90.
mostCurrent._panmenu.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._panmenu.getWidth())/(double)2));
// Same centering vertically. For example, an 800 px tall activity and a 500 px panel give top =
// 150.
mostCurrent._panmenu.setTop((int) ((mostCurrent._activity.getHeight()-mostCurrent._panmenu.getHeight())/(double)2));
// The handle is process-static, so a previous instance may have left it open; it is closed before
// reopening.
if (_database.IsInitialized()) { 
_database.Close();};
// Opened with create set to false, so the file must already exist. The first-run copy above
// provides it.
_database.Initialize(Common.File.getDirDefaultExternal(),"agrdb.jet",Common.False);
// Runs on every creation, after the open, so the schema is checked each time before other pages
// read POINTS.
_upgradedatabase();
// One drawable wrapper is reused for all four icons. Each setObject replaces the wrapped drawable,
// so its bitmap is read right after every set.
_img = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._activity.AddMenuItem(BA.ObjectToString(_strings.Get((Object)("msg_rateus"))),"");
mostCurrent._activity.AddMenuItem(BA.ObjectToString(_strings.Get((Object)("msg_helpus"))),"");
_str_msg = BA.ObjectToString(_strings.Get((Object)("msg_notavailable")));
mostCurrent._btnlogo.setText(_strings.Get((Object)("main_btn_logoPro")));
mostCurrent._btnlogo.setColor(Common.Colors.Black);
// Alpha 150 of 255 gives a black tint about 59 percent opaque, the idle look that the _up handlers
// restore.
mostCurrent._btndistanza.setColor(Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
_img.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._phone.GetResourceDrawable(android.R.drawable.ic_menu_compass)));
mostCurrent._imgdistanza.SetBackgroundImage(_img.getBitmap());
mostCurrent._btndistanza.setText(_strings.Put((Object)("main_btn_survey"),(Object)("Survey Mode")));
mostCurrent._btnmulti.setColor(Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
_img.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._phone.GetResourceDrawable(android.R.drawable.ic_menu_mapmode)));
mostCurrent._imgmulti.SetBackgroundImage(_img.getBitmap());
mostCurrent._btnmulti.setText(_strings.Put((Object)("main_btn_map"),(Object)("Map Mode")));
mostCurrent._btnarea.setColor(Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
_img.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._phone.GetResourceDrawable(android.R.drawable.ic_menu_help)));
mostCurrent._imgarea.SetBackgroundImage(_img.getBitmap());
mostCurrent._btnarea.setText(_strings.Put((Object)("main_btn_help"),(Object)("Help")));
mostCurrent._btnposition.setColor(Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
_img.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._phone.GetResourceDrawable(android.R.drawable.ic_menu_manage)));
mostCurrent._imgposition.SetBackgroundImage(_img.getBitmap());
mostCurrent._btnposition.setText(_strings.Put((Object)("main_btn_settings"),(Object)("Settings")));
Common.Log("PhoneModel="+Phone.getModel());
// Ad setup runs on every creation, and the interstitial is preloaded so the back key can show it
// at once.
mostCurrent._mopubspecial.AddToMopub_Appbrain(mostCurrent.activityBA,"");
mostCurrent._mopubbanner.InitializeMopub_Banner(mostCurrent.activityBA,"banner","");
mostCurrent._mopubinterstitial.InitializeMopub_Interstitial(mostCurrent.activityBA,"interstitial","");
mostCurrent._mopubinterstitial.PreloadMopub_Interstitial();
 // banner docked at the bottom of the screen
mostCurrent._mopubbanner.RemoveView();
// Places the banner across the full width at the bottom, 50 dip tall. On an 800 px screen at
// density 1.5 it is 75 px high at y = 800 - 75 = 725.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mopubbanner.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (50))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
mostCurrent._mopubbanner.LoadMopub_Banner();
return "";
}
/**
 * Back shows the interstitial. Returning false lets HandleKeyDelayed.runDirectly finish the
 * activity for back, and pass other keys to the system.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._mopubinterstitial.ShowMopub_Interstitial();
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Reloads the settings on every resume, so changes made on the settings screen apply on return,
 * then shows the hints toast when hints are on.
 */
public static String  _activity_resume() throws Exception{
_loadsettings();
if (_gstr_avrate.equals("") || _gstr_cep.equals("")) { 
_resetsettings();};
if (_gbln_tip) { 
Common.ToastMessageShow(BA.ObjectToString(_strings.Get((Object)("msg_hints"))),Common.True);};
return "";
}
/**
 * Opens the PDF help through the same handler as the help menu entry.
 */
public static String  _btnarea_click() throws Exception{
_mnuhelp_click();
return "";
}
/**
 * Pressed state: solid black until the matching _up handler restores the tint.
 */
public static String  _btnarea_down() throws Exception{
mostCurrent._btnarea.setColor(Common.Colors.Black);
return "";
}
/**
 * Blocks for one tenth of a second so the pressed color stays visible, then restores the 150-alpha
 * black tint. The other three _up handlers do the same.
 */
public static String  _btnarea_up() throws Exception{
_busywait((int) (1));
mostCurrent._btnarea.setColor(Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
return "";
}
/**
 * Sets the shared _gbln_read flag, then starts the AreaPage activity by name.
 */
public static String  _btndistanza_click() throws Exception{
if (_str_mode.equals("")) { 
_str_mode = "";};
_gbln_read = Common.True;
Common.StartActivity(mostCurrent.activityBA,(Object)("AreaPage"));
return "";
}
public static String  _btndistanza_down() throws Exception{
mostCurrent._btndistanza.setColor(Common.Colors.Black);
return "";
}
public static String  _btndistanza_up() throws Exception{
_busywait((int) (1));
mostCurrent._btndistanza.setColor(Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
return "";
}
public static String  _btnlogo_click() throws Exception{
_openprolisting();
return "";
}
/**
 * Sets the shared _gbln_read flag and starts MapPage only when the SDK version is 11 or higher.
 * Older devices get a toast instead.
 */
public static String  _btnmulti_click() throws Exception{
 // map mode needs Android 3 or later
if (mostCurrent._phone.getSdkVersion()>10) { 
if (_str_mode.equals("")) { 
_str_mode = "";};
_gbln_read = Common.True;
Common.StartActivity(mostCurrent.activityBA,(Object)("MapPage"));
 }else {
Common.ToastMessageShow(BA.ObjectToString(_strings.Get((Object)("msg_android"))),Common.True);
 };
return "";
}
public static String  _btnmulti_down() throws Exception{
mostCurrent._btnmulti.setColor(Common.Colors.Black);
return "";
}
public static String  _btnmulti_up() throws Exception{
_busywait((int) (1));
mostCurrent._btnmulti.setColor(Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
return "";
}
/**
 * Opens the settings screen and, when hints are on, adds a toast on how to turn them off.
 */
public static String  _btnposition_click() throws Exception{
_mnuset_click();
if (_gbln_tip) { 
Common.ToastMessageShow(BA.ObjectToString(_strings.Get((Object)("msg_hints_uncheck"))),Common.True);};
return "";
}
public static String  _btnposition_down() throws Exception{
mostCurrent._btnposition.setColor(Common.Colors.Black);
return "";
}
public static String  _btnposition_up() throws Exception{
_busywait((int) (1));
mostCurrent._btnposition.setColor(Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
return "";
}
/**
 * Checks POINTS for a Pictures column and, when it is missing, adds both Notes and Pictures. Only
 * Pictures is tested, so a table that has Pictures but lacks Notes is left as it is.
 */
public static String  _upgradedatabase() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rscheck = null;
int _i = 0;
boolean _datafield = false;
 // older databases lack the Notes and Pictures columns
_rscheck = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The query is used only for its column list. No rows are read.
_rscheck.setObject((android.database.Cursor)(_database.ExecQuery("SELECT * FROM POINTS")));
_i = 0;
_datafield = Common.True;
{
final int step3 = 1;
final int limit3 = (int) (_rscheck.getColumnCount()-1);
_i = (int) (0) ;
// Counts from 0 to the column count minus one. With zero columns the limit is -1, the loop does
// not run, and the ALTERs below are attempted.
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
// Any matching column clears the flag. For example, columns ID, Lat, Lon, Pictures end with the
// flag false and no ALTER runs.
if ((_rscheck.GetColumnName(_i)).equals("Pictures")) { 
_datafield = Common.False;};
 }
};
// Columns ID, Lat and Lon alone leave the flag true, so both columns are added in one pass.
if (_datafield) { 
_database.ExecNonQuery("ALTER TABLE POINTS ADD Notes Text");
_database.ExecNonQuery("ALTER TABLE POINTS ADD Pictures Text");
 };
_rscheck.Close();
return "";
}
/**
 * Builds the settings screen in three categories. Each entry takes a preference key, a title and a
 * summary from _strings, a default value and, for lists, its choices. The keys must match those
 * read in _loadsettings and written in _writedefaultprefs.
 */
public static String  _buildpreferences() throws Exception{
anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper _gpscategory = null;
anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper _phonecategory = null;
anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper _appcategory = null;
_prefscreen.Initialize("Settings","");
_gpscategory = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper();
_phonecategory = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper();
_appcategory = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper();
_gpscategory.Initialize(BA.ObjectToString(_strings.Get((Object)(""))));
// Averaging period choices of 1, 2, 5 or 10 with a default of "5", the same fallback _loadsettings
// uses.
_gpscategory.AddList("listAV",BA.ObjectToString(_strings.Get((Object)("set_listAV_title"))),BA.ObjectToString(_strings.Get((Object)("set_listAV_summary"))),"5",Common.ArrayToList(new String[]{"1","2","5","10"}));
// Accuracy threshold choices up to 100 with a default of "30", the same fallback _loadsettings
// uses.
_gpscategory.AddList("listAC",BA.ObjectToString(_strings.Get((Object)("set_listAC_title"))),BA.ObjectToString(_strings.Get((Object)("set_listAC_summary"))),"30",Common.ArrayToList(new String[]{"1","2","5","10","20","30","50","100"}));
_gpscategory.AddCheckBox("checkGPS",BA.ObjectToString(_strings.Get((Object)("set_checkGPS_title"))),BA.ObjectToString(_strings.Get((Object)("set_checkGPS_summary"))),Common.False);
_gpscategory.AddEditText("textLAT",BA.ObjectToString(_strings.Get((Object)("set_textLAT_title"))),BA.ObjectToString(_strings.Get((Object)("set_textLAT_summary"))),"");
_gpscategory.AddEditText("textLON",BA.ObjectToString(_strings.Get((Object)("set_textLON_title"))),BA.ObjectToString(_strings.Get((Object)("set_textLON_summary"))),"");
// Tracking period and distance defaults of "5" and "10", the same as the fallbacks for
// _gstr_mintime and _gstr_mindist.
_gpscategory.AddList("listTrate",BA.ObjectToString(_strings.Get((Object)("set_listTrate_title"))),BA.ObjectToString(_strings.Get((Object)("set_listTrate_summary"))),"5",Common.ArrayToList(new String[]{"5","10","30","60"}));
_gpscategory.AddList("listTdist",BA.ObjectToString(_strings.Get((Object)("set_listTdist_title"))),BA.ObjectToString(_strings.Get((Object)("set_listTdist_summary"))),"10",Common.ArrayToList(new String[]{"1","5","10","100"}));
_phonecategory.Initialize(BA.ObjectToString(_strings.Get((Object)(""))));
_phonecategory.AddCheckBox("checkBR",BA.ObjectToString(_strings.Get((Object)("set_checkBR_title"))),BA.ObjectToString(_strings.Get((Object)("set_checkBR_summary"))),Common.False);
_phonecategory.AddCheckBox("checkAL",BA.ObjectToString(_strings.Get((Object)("set_checkAL_title"))),BA.ObjectToString(_strings.Get((Object)("set_checkAL_summary"))),Common.True);
_appcategory.Initialize(BA.ObjectToString(_strings.Get((Object)(""))));
_appcategory.AddCheckBox("checkDR",BA.ObjectToString(_strings.Get((Object)("set_checkDR_title"))),BA.ObjectToString(_strings.Get((Object)("set_checkDR_summary"))),Common.True);
_appcategory.AddList("listPics",BA.ObjectToString(_strings.Get((Object)("set_listPics_title"))),BA.ObjectToString(_strings.Get((Object)("set_listPics_summary"))),"Show",Common.ArrayToList(new String[]{"Show","Hide","Transparent"}));
_appcategory.AddList("listPoints",BA.ObjectToString(_strings.Get((Object)("set_listPoints_title"))),BA.ObjectToString(_strings.Get((Object)("set_listPoints_summary"))),"Coords",Common.ArrayToList(new String[]{"Coords","Notes","Pics","All"}));
_appcategory.AddEditText("",BA.ObjectToString(_strings.Get((Object)("set_textPRJ_title"))),BA.ObjectToString(_strings.Get((Object)("set_textPRJ_summary"))),"New");
_appcategory.AddCheckBox("checkTIP",BA.ObjectToString(_strings.Get((Object)("set_checkTIP_title"))),BA.ObjectToString(_strings.Get((Object)("set_checkTIP_summary"))),Common.True);
_appcategory.AddCheckBox("checkBIG",BA.ObjectToString(_strings.Get((Object)("set_checkBIG_title"))),BA.ObjectToString(_strings.Get((Object)("set_checkBIG_summary"))),Common.True);
_appcategory.AddCheckBox("checkTOOL",BA.ObjectToString(_strings.Get((Object)("set_checkTOOL_title"))),BA.ObjectToString(_strings.Get((Object)("set_checkTOOL_summary"))),Common.True);
_appcategory.AddList("listLenght",BA.ObjectToString(_strings.Get((Object)("set_listLenght_title"))),BA.ObjectToString(_strings.Get((Object)("set_listLenght_summary"))),"",Common.ArrayToList(new String[]{"","","","","",""}));
_appcategory.AddList("listArea",BA.ObjectToString(_strings.Get((Object)("set_listArea_title"))),BA.ObjectToString(_strings.Get((Object)("set_listArea_summary"))),"",Common.ArrayToList(new String[]{"","","","","","","","","",""}));
_appcategory.AddList("listRain",BA.ObjectToString(_strings.Get((Object)("set_listRain_title"))),BA.ObjectToString(_strings.Get((Object)("set_listRain_summary"))),"mm",Common.ArrayToList(new String[]{"mm",""}));
_appcategory.AddList("listFlow",BA.ObjectToString(_strings.Get((Object)("set_listFlow_title"))),BA.ObjectToString(_strings.Get((Object)("set_listFlow_summary"))),"",Common.ArrayToList(new String[]{"",""}));
_appcategory.AddList("listWater",BA.ObjectToString(_strings.Get((Object)("set_listWater_title"))),BA.ObjectToString(_strings.Get((Object)("set_listWater_summary"))),"",Common.ArrayToList(new String[]{"","",""}));
// Categories appear on the screen in the order they are added.
_prefscreen.AddPreferenceCategory(_gpscategory);
_prefscreen.AddPreferenceCategory(_phonecategory);
_prefscreen.AddPreferenceCategory(_appcategory);
return "";
}
/**
 * Gets the default locale's language code through reflection, calling Locale.getDefault() and then
 * getLanguage(), which gives a two-letter code such as "en".
 */
public static String  _getlanguage() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(Common.Null),(String[])(Common.Null));
return BA.ObjectToString(_r.RunMethod("getLanguage"));
}
public static String  _checkdevicemodel() throws Exception{
String _devicename = "";
_devicename = mostCurrent._phone.getModel();
if (Common.Not(_devicename.equals(""))) { 
mostCurrent._btndistanza.setEnabled(Common.False);
mostCurrent._btnmulti.setEnabled(Common.False);
 }else {
Common.Msgbox(_devicename,"Model",mostCurrent.activityBA);
 };
return "";
}
/**
 * Raised as the "globals" event by initializeGlobals for each new instance before activity_create.
 * It gives the instance fresh view and ad wrappers for LoadLayout to bind.
 */
public static String  _globals() throws Exception{
mostCurrent._btnarea = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndistanza = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmulti = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
mostCurrent._imgmulti = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgposition = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnposition = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imggaia = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgdistanza = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgarea = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._androidresources = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
mostCurrent._btnlogo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._mopubbanner = new Banner();
mostCurrent._mopubinterstitial = new Interstitial();
mostCurrent._mopubspecial = new Special();
return "";
}
/**
 * Copies every stored preference into the static fields on each resume. Values that read back
 * empty are replaced by built-in defaults, so the pages always get a usable value.
 */
public static String  _loadsettings() throws Exception{
_gstr_avrate = _prefmanager.GetString("listAV");
_gstr_cep = _prefmanager.GetString("listAC");
_gbln_gps = _prefmanager.GetBoolean("checkGPS");
_gstr_riflat = _prefmanager.GetString("textLAT");
_gstr_riflon = _prefmanager.GetString("textLON");
_gbln_bright = _prefmanager.GetBoolean("checkBR");
_gbln_alive = _prefmanager.GetBoolean("checkAL");
_gbln_drag = _prefmanager.GetBoolean("checkDR");
_gstr_rifprj = _prefmanager.GetString("");
_gbln_tip = _prefmanager.GetBoolean("checkTIP");
_gbln_big = _prefmanager.GetBoolean("checkBIG");
_gbln_tool = _prefmanager.GetBoolean("checkTOOL");
_gstr_lu = _prefmanager.GetString("listLenght");
_gstr_au = _prefmanager.GetString("listArea");
_gstr_mintime = _prefmanager.GetString("listTrate");
_gstr_mindist = _prefmanager.GetString("listTdist");
_gstr_pics = _prefmanager.GetString("listPics");
_gstr_points = _prefmanager.GetString("listPoints");
_gstr_fu = _prefmanager.GetString("listFlow");
_gstr_pu = _prefmanager.GetString("listRain");
_gstr_wu = _prefmanager.GetString("listWater");
 // fall back to defaults for unset values
if (_gstr_avrate.equals("")) { 
// For example, an unset averaging choice becomes "5" and an unset accuracy becomes "30", the same
// defaults the settings screen offers.
_gstr_avrate = "5";};
if (_gstr_cep.equals("")) { 
_gstr_cep = "30";};
if (_gstr_lu.equals("")) { 
_gstr_lu = "";};
if (_gstr_au.equals("")) { 
_gstr_au = "";};
if (_gstr_fu.equals("")) { 
_gstr_fu = "";};
if (_gstr_pu.equals("")) { 
_gstr_pu = "mm";};
if (_gstr_wu.equals("")) { 
_gstr_wu = "";};
if (_gstr_mintime.equals("")) { 
_gstr_mintime = "5";};
if (_gstr_mindist.equals("")) { 
_gstr_mindist = "10";};
if (_gstr_pics.equals("")) { 
_gstr_pics = "Show";};
if (_gstr_points.equals("")) { 
_gstr_points = "Coords";};
return "";
}
/**
 * Opens the store listing of the paid edition through a plain ACTION_VIEW intent.
 */
public static String  _openprolisting() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id=b4a.agroid_pro");
Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
return "";
}
/**
 * Opens this app's own store listing in the same way, for the rate entry.
 */
public static String  _rateapp() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id=b4a.agroid_plus");
Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
return "";
}
/**
 * Opens the web site through a chooser titled from _strings, filtered to html viewers by the set
 * type.
 */
public static String  _openwebsite() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"http://www.surveyapp.example/index.htm");
_in.SetType("text/html");
_in.WrapAsIntentChooser(BA.ObjectToString(_strings.Get((Object)("msg_browser"))));
Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
return "";
}
/**
 * Hands sharing of the database file to mysubs with a fixed label.
 */
public static String  _mnubackup_click() throws Exception{
mysubs._sharedatabasefile(mostCurrent.activityBA,"AgroidPlus Backup");
return "";
}
/**
 * Opens the help PDF copied on first run through a chooser of PDF viewers. The path is a file URI
 * built from the default external folder.
 */
public static String  _mnuhelp_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in_reader = null;
_in_reader = new anywheresoftware.b4a.objects.IntentWrapper();
_in_reader.Initialize(_in_reader.ACTION_VIEW,"file://"+Common.File.getDirDefaultExternal()+"/agrhelp.pdf");
_in_reader.SetType("application/pdf");
_in_reader.WrapAsIntentChooser(BA.ObjectToString(_strings.Get((Object)("msg_reader"))));
Common.StartActivity(mostCurrent.activityBA,(Object)(_in_reader.getObject()));
return "";
}
public static String  _mnulink_click() throws Exception{
_openwebsite();
return "";
}
public static String  _mnumail_click() throws Exception{
_sendfeedbackemail(BA.ObjectToString(_strings.Get((Object)("msg_suggest")))+"AgroidPlus:");
return "";
}
public static String  _mnurate_click() throws Exception{
_rateapp();
return "";
}
/**
 * Copies the file only after a positive answer, when the chosen file exists and has a non-empty
 * name. The database is closed before the copy and reopened on the same path afterwards, so the
 * shared handle points at the restored data.
 */
public static String  _mnurestore_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.FileDialog _fd = null;
 // replaces the working database with a file chosen by the user
_fd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.FileDialog();
_fd.setFileFilter("");
// Browsing starts at the root of external storage.
_fd.setFilePath(Common.File.getDirRootExternal());
if (_fd.Show(BA.ObjectToString(_strings.Get((Object)("file_opendb"))),BA.ObjectToString(_strings.Get((Object)("pic_msg_open_title"))),BA.ObjectToString(_strings.Get((Object)("msg_cancel"))),"",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.Null))==Common.DialogResponse.POSITIVE) { 
if (Common.File.Exists(_fd.getFilePath(),_fd.getChosenName()) && _fd.getChosenName().equals("") == Common.False) { 
_database.Close();
Common.File.Copy(_fd.getFilePath(),_fd.getChosenName(),Common.File.getDirDefaultExternal(),"agrdb.jet");
_database.Initialize(Common.File.getDirDefaultExternal(),"agrdb.jet",Common.False);
 };
 };
return "";
}
/**
 * Opens the settings screen. What the user changes there is read back by _loadsettings in the next
 * activity_resume.
 */
public static String  _mnuset_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,(Object)(_prefscreen.CreateIntent()));
return "";
}
/**
 * Resets the static settings to built-in values in memory only and shows a toast. The stored
 * preferences are not touched, so the next _loadsettings reads the stored values again.
 */
public static String  _resetsettings() throws Exception{
_gstr_mintime = "5";
_gstr_mindist = "10";
_gstr_avrate = "5";
_gstr_cep = "30";
_gbln_gps = Common.False;
_gstr_riflat = "";
_gstr_riflon = "";
_gbln_bright = Common.False;
_gbln_alive = Common.True;
_gbln_drag = Common.False;
_gstr_rifprj = "New";
_gbln_tip = Common.True;
_gbln_big = Common.True;
_gbln_tool = Common.True;
_gstr_lu = "";
_gstr_au = "";
_gstr_pics = "Show";
_gstr_points = "Coords";
Common.ToastMessageShow(BA.ObjectToString(_strings.Get((Object)("msg_settings"))),Common.False);
return "";
}
/**
 * Runs _process_globals of every module once per process, starting with this one. A checked
 * exception from any of them is rethrown unchecked, which stops the remaining modules from
 * running.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        main._process_globals();
areapage._process_globals();
mappage._process_globals();
osmap._process_globals();
satview._process_globals();
picpage._process_globals();
campage._process_globals();
mysubs._process_globals();
mappicpage._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Gives the process-level fields their starting values and creates the shared database,
 * preference, list and map objects. These objects stay alive across activity re-creation until the
 * process ends.
 */
public static String  _process_globals() throws Exception{
_str_mode = "";
_str_msg = "";
_gbln_track = Common.False;
_gbln_track = Common.False;
_gbln_avg = Common.False;
_gbln_avg = Common.False;
_database = new anywheresoftware.b4a.sql.SQL();
_strkey = "";
_strkey = BA.__b(new byte[]{}, 619934);
_gstr_avrate = "";
_gstr_cep = "";
_gstr_riflat = "";
_gstr_riflon = "";
_gbln_gps = false;
_gbln_bright = false;
_gbln_alive = false;
_gbln_drag = false;
_gstr_rifprj = "";
_gbln_tip = false;
_gbln_big = false;
_gbln_tool = false;
_gstr_lu = "";
_gstr_au = "";
_gstr_fu = "";
_gstr_pu = "";
_gstr_wu = "";
_gstr_mintime = "";
_gstr_mindist = "";
_gstr_pics = "";
_prefmanager = new preferenceactivity.PreferenceManager();
_prefscreen = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenWrapper();
_gstr_points = "";
_list = new anywheresoftware.b4a.objects.collections.List();
_gbln_read = false;
_gstr_cammode = "";
_gbln_picsave = false;
_strings = new anywheresoftware.b4a.objects.collections.Map();
_apptitle = "";
return "";
}
/**
 * Opens an email composer with the app label and version name as the subject and the given text as
 * the body. Any failure, such as no email activity, is recorded on processBA and reported in a
 * message box.
 */
public static String  _sendfeedbackemail(String _content) throws Exception{
Phone.Email _email = null;
String _subject = "";
anywheresoftware.b4a.phone.PackageManagerWrapper _pw = null;
try {
_pw = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// For example, a label of "AgroidPlus" and a version name of "2.1" give the subject "AgroidPlus
// 2.1".
_subject = _pw.GetApplicationLabel("b4a.agroid_plus")+" "+_pw.GetVersionName("b4a.agroid_plus");
_email = new anywheresoftware.b4a.phone.Phone.Email();
_email.Subject = _subject;
_email.Body = _content;
_email.To.Add("");
Common.StartActivity(mostCurrent.activityBA,(Object)(_email.GetIntent()));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
Common.Msgbox(BA.ObjectToString(_strings.Get((Object)("msg_noemail_summary"))),BA.ObjectToString(_strings.Get((Object)("msg_noemail_title"))),mostCurrent.activityBA);
 };
return "";
}
/**
 * Writes the full default preference set when activity_create finds the store nearly empty. The
 * values match the defaults shown on the settings screen, so both agree on a fresh install.
 */
public static String  _writedefaultprefs() throws Exception{
_prefmanager.SetString("listAV","5");
_prefmanager.SetString("listAC","30");
_prefmanager.SetBoolean("checkGPS",Common.False);
_prefmanager.SetString("textLAT","");
_prefmanager.SetString("textLON","");
_prefmanager.SetBoolean("checkBR",Common.False);
_prefmanager.SetBoolean("checkAL",Common.True);
_prefmanager.SetBoolean("checkDR",Common.True);
_prefmanager.SetString("","New");
_prefmanager.SetBoolean("checkTIP",Common.True);
_prefmanager.SetBoolean("checkBIG",Common.True);
_prefmanager.SetBoolean("checkTOOL",Common.True);
_prefmanager.SetString("listArea","");
_prefmanager.SetString("listLenght","");
_prefmanager.SetString("listTrate","5");
_prefmanager.SetString("listTdist","10");
_prefmanager.SetString("listPics","Show");
_prefmanager.SetString("listPoints","Coords");
_prefmanager.SetString("listWater","");
_prefmanager.SetString("listFlow","");
_prefmanager.SetString("listRain","mm");
return "";
}
/**
 * Rewrites only the nine display, tracking and unit entries. activity_create calls it when the
 * store holds exactly nine entries.
 */
public static String  _resetpartialsettings() throws Exception{
_prefmanager.SetBoolean("checkTIP",Common.True);
_prefmanager.SetBoolean("checkBIG",Common.True);
_prefmanager.SetBoolean("checkTOOL",Common.True);
_prefmanager.SetString("listArea","");
_prefmanager.SetString("listLenght","");
_prefmanager.SetString("listTrate","5");
_prefmanager.SetString("listTdist","10");
_prefmanager.SetString("listPics","Show");
_prefmanager.SetString("listPoints","Coords");
return "";
}
public static String  _initstrings() throws Exception{
 // built-in texts, then overridden by the application string resources
_strings.Initialize();
_strings.Put((Object)("msg_notavailable"),(Object)("Function Not available: coming soon!"));
_strings.Put((Object)("msg_hints"),(Object)("To disable hints go in Settings!"));
_strings.Put((Object)("msg_android"),(Object)("Sorry, you need Android 3+ for this mode!"));
_strings.Put((Object)("msg_needhelp"),(Object)("I need help.."));
_strings.Put((Object)("msg_hints_uncheck"),(Object)("To disable Hints uncheck the Hints item!"));
_strings.Put((Object)("msg_settings"),(Object)("Settings"));
_strings.Put((Object)("msg_noemail_title"),(Object)("No email activity. Install an email on your device."));
_strings.Put((Object)("msg_noemail_summary"),(Object)("Email missing"));
_strings.Put((Object)("msg_noreader_title"),(Object)("No PDF viewer activity. Install an PDF viewer on your device."));
_strings.Put((Object)("msg_noreader_summary"),(Object)("PDF viewer missing"));
_strings.Put((Object)("msg_nobrowser_title"),(Object)("No browser activity. Install a browser on your device."));
_strings.Put((Object)("msg_nobrowser_summary"),(Object)("Browser missing"));
_strings.Put((Object)("msg_nomap_title"),(Object)("No Google maps. Install Google maps on your device."));
_strings.Put((Object)("msg_nomap_summary"),(Object)("Google maps missing"));
_strings.Put((Object)("msg_reader"),(Object)("Select a PDF viewer"));
_strings.Put((Object)("msg_browser"),(Object)("Select a browser"));
_strings.Put((Object)(""),(Object)("GPS"));
_strings.Put((Object)("set_listAV_title"),(Object)("Average GPS"));
_strings.Put((Object)("set_listAV_summary"),(Object)("Sampling rate in seconds"));
_strings.Put((Object)("set_listAC_title"),(Object)("Accuracy"));
_strings.Put((Object)("set_listAC_summary"),(Object)("Minimun in meters"));
_strings.Put((Object)("set_checkGPS_title"),(Object)("GPS ON"));
_strings.Put((Object)("set_checkGPS_summary"),(Object)("Keep GPS on in maps"));
_strings.Put((Object)("set_textLAT_title"),(Object)("Latitude"));
_strings.Put((Object)("set_textLAT_summary"),(Object)("Reference latitude"));
_strings.Put((Object)("set_textLON_title"),(Object)("Longitude"));
_strings.Put((Object)("set_textLON_summary"),(Object)("Reference longitude"));
_strings.Put((Object)("set_listTrate_title"),(Object)("Tracking rate"));
_strings.Put((Object)("set_listTrate_summary"),(Object)("Minimun period in seconds"));
_strings.Put((Object)("set_listTdist_title"),(Object)("Tracking distance interval"));
_strings.Put((Object)("set_listTdist_summary"),(Object)("Minimun distance in meters"));
_strings.Put((Object)(""),(Object)("Phone"));
_strings.Put((Object)("set_checkBR_title"),(Object)("Brightness"));
_strings.Put((Object)("set_checkBR_summary"),(Object)("Maximun brightness"));
_strings.Put((Object)("set_checkAL_title"),(Object)("Alive"));
_strings.Put((Object)("set_checkAL_summary"),(Object)("Keep Phone alive"));
_strings.Put((Object)(""),(Object)("App"));
_strings.Put((Object)("set_checkDR_title"),(Object)("Google Maps"));
_strings.Put((Object)("set_checkDR_summary"),(Object)("Allow drag and drop"));
_strings.Put((Object)("set_listPics_title"),(Object)("Map Page pics"));
_strings.Put((Object)("set_listPics_summary"),(Object)("Marker picture behavior"));
_strings.Put((Object)("set_listPoints_title"),(Object)("Survey Page data"));
_strings.Put((Object)("set_listPoints_summary"),(Object)("Row data behavior"));
_strings.Put((Object)("set_textPRJ_title"),(Object)("New Survey"));
_strings.Put((Object)("set_textPRJ_summary"),(Object)("Default new survey name"));
_strings.Put((Object)("set_checkTIP_title"),(Object)("Hints"));
_strings.Put((Object)("set_checkTIP_summary"),(Object)("Show automatic hints"));
_strings.Put((Object)("set_checkBIG_title"),(Object)("Font size"));
_strings.Put((Object)("set_checkBIG_summary"),(Object)("Use big fonts in Survey page"));
_strings.Put((Object)("set_checkTOOL_title"),(Object)("Toolbar"));
_strings.Put((Object)("set_checkTOOL_summary"),(Object)("Display toolbar in Survey/Map page"));
_strings.Put((Object)("set_listLenght_title"),(Object)("Length unit"));
_strings.Put((Object)("set_listLenght_summary"),(Object)("Current length unit"));
_strings.Put((Object)("set_listRain_title"),(Object)("Application unit"));
_strings.Put((Object)("set_listRain_summary"),(Object)("Current application unit"));
_strings.Put((Object)("set_listFlow_title"),(Object)("Flow unit"));
_strings.Put((Object)("set_listFlow_summary"),(Object)("Current flow unit"));
_strings.Put((Object)("set_listWater_title"),(Object)("Water unit"));
_strings.Put((Object)("set_listWater_summary"),(Object)("Current water unit"));
_strings.Put((Object)("set_listArea_title"),(Object)("Area unit"));
_strings.Put((Object)("set_listArea_summary"),(Object)("Current area unit"));
_strings.Put((Object)("main_btn_survey"),(Object)("Survey mode"));
_strings.Put((Object)("main_btn_map"),(Object)("Map mode"));
_strings.Put((Object)("main_btn_help"),(Object)("Help"));
_strings.Put((Object)("main_btn_settings"),(Object)("Settings"));
_strings.Put((Object)("main_btn_logoPro"),(Object)("Do you want more? Go Pro!"));
_strings.Put((Object)("area_map"),(Object)("Map"));
_strings.Put((Object)("area_view"),(Object)("View"));
_strings.Put((Object)("area_tools"),(Object)("Tools"));
_strings.Put((Object)("area_file"),(Object)("File"));
_strings.Put((Object)("area_calc"),(Object)("Calculator"));
_strings.Put((Object)("area_share"),(Object)("Share"));
_strings.Put((Object)("area_msg_GPS_summary"),(Object)("GPS disabled! Do you want to enable it?"));
_strings.Put((Object)("area_msg_GPS_title"),(Object)("GPS disabled"));
_strings.Put((Object)("msg_yes"),(Object)("Yes"));
_strings.Put((Object)("msg_no"),(Object)(""));
_strings.Put((Object)("msg_cancel"),(Object)("Cancel"));
_strings.Put((Object)("msg_save"),(Object)("Save"));
_strings.Put((Object)("msg_OK"),(Object)(""));
_strings.Put((Object)("msg_hints_toolbar"),(Object)("Toolbar + button to add a point, Menu File item to open/save/new/export"));
_strings.Put((Object)("area_sat_index"),(Object)("Index"));
_strings.Put((Object)("area_sat_azimuth"),(Object)("Azimuth"));
_strings.Put((Object)("area_sat_elevation"),(Object)("Elevation"));
_strings.Put((Object)("area_sat_used"),(Object)("Used"));
_strings.Put((Object)("area_sat_ratio"),(Object)("S / N ratio"));
_strings.Put((Object)("area_msg_GPS_activate"),(Object)("Activate GPS to get automatic coordinates!"));
_strings.Put((Object)("msg_hints_row"),(Object)("A long press on the point row to show the possible actions"));
_strings.Put((Object)("area_addgps_period"),(Object)("Position analysis (period)"));
_strings.Put((Object)("msg_hints_stop"),(Object)("You can stop this action pressing the stop button"));
_strings.Put((Object)("msg_hints_esc"),(Object)("You can stop this action pressing the back button and confirming on the STOP button within 5 seconds"));
_strings.Put((Object)("area_collecting"),(Object)("Collecting samples"));
_strings.Put((Object)("area_msg_delete_summary"),(Object)("Do you really want to delete the last point?"));
_strings.Put((Object)("area_msg_delete_title"),(Object)("Delete"));
_strings.Put((Object)("area_file_select"),(Object)("Select a document"));
_strings.Put((Object)("area_msg_save_summary"),(Object)("Input the file name"));
_strings.Put((Object)("area_msg_save_title"),(Object)("Save Dialog"));
_strings.Put((Object)("area_msg_over_summary"),(Object)("Do you want to overwrite the existing file?"));
_strings.Put((Object)("area_msg_over_title"),(Object)("Overwrite"));
_strings.Put((Object)("area_msg_export_summary"),(Object)("Input the KML name"));
_strings.Put((Object)("area_msg_export_title"),(Object)("KML export"));
_strings.Put((Object)("area_msg_share_nodata"),(Object)("No data to share!"));
_strings.Put((Object)("area_msg_system"),(Object)("Select a coordinate system"));
_strings.Put((Object)("area_calc_trellis"),(Object)("Trellis Calculator"));
_strings.Put((Object)("area_calc_plant"),(Object)("Plant Calculator"));
_strings.Put((Object)("area_calc_roof"),(Object)("Roof Area Calculator"));
_strings.Put((Object)("area_calc_drip"),(Object)("Drip Irrigation"));
_strings.Put((Object)("area_plant_area"),(Object)("Area"));
_strings.Put((Object)("area_plant_plantSP"),(Object)("Plant space"));
_strings.Put((Object)("area_plant_rowSP"),(Object)("Row space"));
_strings.Put((Object)("area_trellis_area"),(Object)("Area"));
_strings.Put((Object)("area_trellis_rowSP"),(Object)("Row space"));
_strings.Put((Object)("area_trellis_postSP"),(Object)("Post space"));
_strings.Put((Object)("area_trellis_rowAVG"),(Object)("Row avg"));
_strings.Put((Object)("area_roof_area"),(Object)("Area"));
_strings.Put((Object)(""),(Object)("Altitude"));
_strings.Put((Object)("area_drip_area"),(Object)("Area"));
_strings.Put((Object)("area_drip_emitSP"),(Object)("Emitter spc"));
_strings.Put((Object)("area_drip_rowSP"),(Object)("Row space"));
_strings.Put((Object)("area_drip_flow"),(Object)("Emitter flow"));
_strings.Put((Object)("area_drip_rain"),(Object)("Application"));
_strings.Put((Object)("area_drip_rainrate"),(Object)("Application rate"));
_strings.Put((Object)("area_drip_hours"),(Object)("Time needed"));
_strings.Put((Object)("area_drip_water"),(Object)("Water needed"));
_strings.Put((Object)("area_drip_emitter"),(Object)("Total Emitters       (q.ty)"));
_strings.Put((Object)("area_drip_tube"),(Object)("Tot. Drip tubing    "));
_strings.Put((Object)("area_drip_rainMSG"),(Object)("Water needs for the given area"));
_strings.Put((Object)("area_drip_flowMSG"),(Object)("It is the flow rate of each emitter"));
_strings.Put((Object)("area_drip_rowMSG"),(Object)("It is the distance between drip lines"));
_strings.Put((Object)("area_drip_emitMSG"),(Object)("It is the spacing between each emitter"));
_strings.Put((Object)("area_drip_calculate"),(Object)("Calculate"));
_strings.Put((Object)("area_msg_note_summary"),(Object)("Note"));
_strings.Put((Object)("area_msg_note_title"),(Object)("Edit Dialog"));
_strings.Put((Object)("area_msg_system_GPS"),(Object)("GPS coordinate system (WGS 1984, EPSG:4326)"));
_strings.Put((Object)("area_msg_system_UTM"),(Object)("UTM coordinates (WGS 1984)"));
_strings.Put((Object)("area_msg_system_MER"),(Object)("Web mercator coordinates (WGS 1984, EPSG:3857)"));
_strings.Put((Object)("area_distance_from"),(Object)("Distance from"));
_strings.Put((Object)("area_distance_to"),(Object)(""));
_strings.Put((Object)("area_distance_lenght"),(Object)("Length"));
_strings.Put((Object)("msg_err_wrong"),(Object)("Wrong data!"));
_strings.Put((Object)("msg_err_angle"),(Object)("Wrong angle!"));
_strings.Put((Object)("area_calcolo_lenght"),(Object)("Length"));
_strings.Put((Object)("area_calcolo_area"),(Object)("Area"));
_strings.Put((Object)("area_calcolo_perimeter"),(Object)("Perimeter"));
_strings.Put((Object)("area_calcolo_distance"),(Object)("Distance"));
_strings.Put((Object)("area_calcolo_position"),(Object)("Position analysis"));
_strings.Put((Object)("area_calcolo_lat"),(Object)("Latitude"));
_strings.Put((Object)("area_calcolo_lon"),(Object)("Longitude"));
_strings.Put((Object)("area_calcolo_alt"),(Object)("Altitude"));
_strings.Put((Object)("area_calcolo_nord"),(Object)("Nord"));
_strings.Put((Object)("area_calcolo_est"),(Object)(""));
_strings.Put((Object)("area_calcolo_elipsoid"),(Object)("GPS Ellipsoidal Height"));
_strings.Put((Object)("msg_send_to"),(Object)("Send to"));
_strings.Put((Object)("area_misura_acc"),(Object)("GPS accuracy"));
_strings.Put((Object)("area_misura_acc_bad"),(Object)("Bad GPS accuracy, retry"));
_strings.Put((Object)("area_misura_acc_min"),(Object)("Current minimum GPS accuracy is"));
_strings.Put((Object)("area_misura_acc_change"),(Object)("you can change it in settings"));
_strings.Put((Object)("area_misura_acc_noGPS"),(Object)("No GPS data, GPS disabled! You can enable it in android settings"));
_strings.Put((Object)("area_misura_acc_fix"),(Object)("Sat fixing in progress, wait!"));
_strings.Put((Object)("area_misura_acc_noGPSdata"),(Object)("No GPS data"));
_strings.Put((Object)("area_msg_deleteall_summary"),(Object)("Do you really want to delete all the points?"));
_strings.Put((Object)("area_msg_deleteall_title"),(Object)("Delete all"));
_strings.Put((Object)("area_file_delete"),(Object)("Delete a survey"));
_strings.Put((Object)("area_file_delete_summary"),(Object)("Do really you want to delete the survey"));
_strings.Put((Object)("area_file_delete_title"),(Object)("Delete"));
_strings.Put((Object)("area_minutes"),(Object)("minutes"));
_strings.Put((Object)("area_averageGPS"),(Object)("Average GPS"));
_strings.Put((Object)("area_averageGPS_use"),(Object)("You can use this function only for Distance, Perimeter, Area"));
_strings.Put((Object)("area_map_view"),(Object)("Add at least one point to use this function!"));
_strings.Put((Object)("area_averageGPS_esc"),(Object)("Press STOP to end the current function"));
_strings.Put((Object)("area_point_msg"),(Object)("Select one point to use this function!"));
_strings.Put((Object)("area_point_delete"),(Object)("Delete"));
_strings.Put((Object)("area_point_edit"),(Object)("Edit location"));
_strings.Put((Object)("area_point_note"),(Object)("Note"));
_strings.Put((Object)("area_point_move"),(Object)("Move"));
_strings.Put((Object)("area_point_next"),(Object)("Distance to next"));
_strings.Put((Object)("area_point_pic"),(Object)("Picture"));
_strings.Put((Object)("area_point_selected"),(Object)("Selected point"));
_strings.Put((Object)("area_point_movesel"),(Object)("Move point"));
_strings.Put((Object)("area_point_moveto"),(Object)("to position"));
_strings.Put((Object)("area_point_bear"),(Object)("Angle to next"));
_strings.Put((Object)("area_point_bear2"),(Object)("Angle"));
_strings.Put((Object)("area_bear_from"),(Object)("Angle from"));
_strings.Put((Object)("area_bear_to"),(Object)(""));
_strings.Put((Object)("area_bear_angle"),(Object)("Angle"));
_strings.Put((Object)("area_point_nav"),(Object)("Navigate to"));
_strings.Put((Object)("area_provider_GPS"),(Object)("GPS"));
_strings.Put((Object)("area_provider_averageGPS"),(Object)("Average GPS"));
_strings.Put((Object)("area_provider_reference"),(Object)("Reference"));
_strings.Put((Object)("area_provider_tracking"),(Object)("Tracking"));
_strings.Put((Object)("area_provider_address"),(Object)("Address"));
_strings.Put((Object)("area_provider_from"),(Object)("Add point from"));
_strings.Put((Object)("map_provider_center"),(Object)("Map center"));
_strings.Put((Object)("msg_hints_reference"),(Object)("The reference point gets the lat/lon default values from settings (alt is 0): you can change them selecting the point"));
_strings.Put((Object)("area_adress_summary"),(Object)("Postal address"));
_strings.Put((Object)("area_adress_title"),(Object)("Address"));
_strings.Put((Object)("msg_hints_address"),(Object)("The address point gets the lat/lon values from the postal address: you can move/change this point selecting it!"));
_strings.Put((Object)("msg_err_address"),(Object)("No Latitude and Longitude found for the Postal Address"));
_strings.Put((Object)("msg_err_warning"),(Object)("Warning"));
_strings.Put((Object)("area_point_delete_summary"),(Object)("Do you really want to delete the selected point?"));
_strings.Put((Object)("area_point_delete_title"),(Object)("Delete"));
_strings.Put((Object)("area_view_msg"),(Object)("Add at least one point to use this function!"));
_strings.Put((Object)("area_view_measure"),(Object)("Measurement View"));
_strings.Put((Object)("area_view_MER"),(Object)("Web Mercator View"));
_strings.Put((Object)("area_view_UTM"),(Object)(""));
_strings.Put((Object)("area_view_GPS"),(Object)("GPS Coords"));
_strings.Put((Object)("area_view_USER"),(Object)("USER Pics&Notes"));
_strings.Put((Object)("area_view_select"),(Object)("Select a View"));
_strings.Put((Object)("area_map_google"),(Object)("Web Google Maps"));
_strings.Put((Object)("area_map_OSM"),(Object)("OSM Street"));
_strings.Put((Object)("area_map_mapmode"),(Object)("Map Mode page"));
_strings.Put((Object)("area_map_select"),(Object)("Select a MAP"));
_strings.Put((Object)("msg_hints_distance"),(Object)("Distance"));
_strings.Put((Object)("msg_hints_perimeter"),(Object)("Perimeter"));
_strings.Put((Object)("msg_hints_area"),(Object)("Area"));
_strings.Put((Object)("msg_hints_position"),(Object)("Position analysis (DRMS)"));
_strings.Put((Object)("msg_hints_calcola"),(Object)("Before any calculation you need to add/load at least one point!"));
_strings.Put((Object)("area_label_distance"),(Object)("Distance points"));
_strings.Put((Object)("area_label_perimeter"),(Object)("Perimeter vertices"));
_strings.Put((Object)("area_label_area"),(Object)("Area vertices"));
_strings.Put((Object)("area_label_position"),(Object)("Position points"));
_strings.Put((Object)("area_plant_apple"),(Object)("Apple tree"));
_strings.Put((Object)("area_plant_appleI"),(Object)("Apple tree (Intensive)"));
_strings.Put((Object)("area_plant_cherry"),(Object)("Cherry tree"));
_strings.Put((Object)("area_plant_cherryI"),(Object)("Cherry tree (Intensive)"));
_strings.Put((Object)("area_plant_olive"),(Object)("Olive tree"));
_strings.Put((Object)("area_plant_guyot"),(Object)("VineYard (Guyot)"));
_strings.Put((Object)("area_plant_pergola"),(Object)("VineYard (Pergola)"));
_strings.Put((Object)("area_plant_select"),(Object)("Spacing for"));
_strings.Put((Object)("area_shapeadd_square"),(Object)("Square"));
_strings.Put((Object)("area_shapeadd_polygon"),(Object)("GPS Polygon"));
_strings.Put((Object)("area_shapeadd_select"),(Object)("Area shape"));
_strings.Put((Object)("area_borderadd_border"),(Object)("GPS Border"));
_strings.Put((Object)("area_borderadd_select"),(Object)("Row parallel to"));
_strings.Put((Object)("area_filemanager_new"),(Object)("New"));
_strings.Put((Object)("area_filemanager_open"),(Object)("Open"));
_strings.Put((Object)("area_filemanager_save"),(Object)("Save"));
_strings.Put((Object)("area_filemanager_export"),(Object)("Export"));
_strings.Put((Object)("area_filemanager_delete"),(Object)("Delete"));
_strings.Put((Object)("area_filemanager_select"),(Object)("Select a file action"));
_strings.Put((Object)("area_filemanager_import"),(Object)("Import"));
_strings.Put((Object)("area_msg_abort_summary"),(Object)("Do you really want to abort the current survey?"));
_strings.Put((Object)("area_msg_abort_title"),(Object)("New"));
_strings.Put((Object)("area_btn_add"),(Object)("ADD"));
_strings.Put((Object)("area_btn_del"),(Object)("DEL"));
_strings.Put((Object)("area_btn_stop"),(Object)("STOP"));
_strings.Put((Object)("area_btn_edit"),(Object)("VIEW"));
_strings.Put((Object)("area_lbl_point"),(Object)(""));
_strings.Put((Object)("area_lbl_coord"),(Object)("GPS COORDINATES"));
_strings.Put((Object)("area_msg_KML"),(Object)("File KML saved on SD"));
_strings.Put((Object)("map_msg_google"),(Object)("Google Play services not available"));
_strings.Put((Object)("map_type"),(Object)("Map type"));
_strings.Put((Object)("map_zoom"),(Object)("Zoom extents"));
_strings.Put((Object)("map_select"),(Object)("Select Point"));
_strings.Put((Object)("map_msg_trellis"),(Object)("To show the trellis layout use the VIEW menu"));
_strings.Put((Object)("map_msg_err_init"),(Object)("Error initializing map"));
_strings.Put((Object)("msg_hints_arrows"),(Object)("Tap on a point to show the Arrows Panel"));
_strings.Put((Object)("map_msg_layout"),(Object)("Creating layout, wait"));
_strings.Put((Object)("map_msg_marker"),(Object)("Select a marker!"));
_strings.Put((Object)("map_pic_show"),(Object)("Show"));
_strings.Put((Object)("map_pic_hide"),(Object)("Hide"));
_strings.Put((Object)("map_pic_trans"),(Object)("Transparent"));
_strings.Put((Object)("map_pic_shot"),(Object)("Screenshot saved at"));
_strings.Put((Object)("map_point_select"),(Object)("Select a Point"));
_strings.Put((Object)("map_type_satellite"),(Object)("Satellite"));
_strings.Put((Object)("map_type_street"),(Object)("Street"));
_strings.Put((Object)("map_type_hybrid"),(Object)("Hybrid"));
_strings.Put((Object)("map_type_terrain"),(Object)("Terrain"));
_strings.Put((Object)("map_type_select"),(Object)("Map Type"));
_strings.Put((Object)("map_view_measure"),(Object)("Measurement View"));
_strings.Put((Object)("map_view_MER"),(Object)("Measure & Web Mercator"));
_strings.Put((Object)("map_view_UTM"),(Object)("Measure & UTM"));
_strings.Put((Object)("map_view_markers"),(Object)("Markers"));
_strings.Put((Object)("map_view_pics"),(Object)("Markers & Pics"));
_strings.Put((Object)("map_view_trans"),(Object)("Markers & Transp.Pics"));
_strings.Put((Object)("map_view_trellis"),(Object)("Markers & Trellis"));
_strings.Put((Object)("map_view_select"),(Object)("Select a View"));
_strings.Put((Object)("msg_hints_mapcenter"),(Object)("The map center point gets the lat/lon values from the map (alt is 0): you can move this point selecting it!"));
_strings.Put((Object)("map_msg_nodelete"),(Object)("Data collection in progress, deletion impossible!"));
_strings.Put((Object)("area_roof_calculate"),(Object)("Calculate"));
_strings.Put((Object)("area_roof_slope"),(Object)("Slope (\u00b0)"));
_strings.Put((Object)("area_roof_realarea"),(Object)("Real area"));
_strings.Put((Object)("area_roof_title"),(Object)("Roof Calculator"));
_strings.Put((Object)("area_plant_calculate"),(Object)("Calculate"));
_strings.Put((Object)("area_plant_plants"),(Object)("Plants required"));
_strings.Put((Object)("area_plant_title"),(Object)("Plant Calculator"));
_strings.Put((Object)("area_loc_lon"),(Object)("Longitude"));
_strings.Put((Object)("area_loc_lat"),(Object)("Latitude"));
_strings.Put((Object)("area_location"),(Object)("Edit location"));
_strings.Put((Object)("area_trellis_lineposts"),(Object)("Line posts"));
_strings.Put((Object)("area_trellis_endposts"),(Object)("End posts"));
_strings.Put((Object)("area_trellis_totalposts"),(Object)("Total posts"));
_strings.Put((Object)("area_trellis_rows"),(Object)("Rows"));
_strings.Put((Object)("area_trellis_calculate"),(Object)("Calculate"));
_strings.Put((Object)("area_trellis_title"),(Object)("Trellis calculator"));
_strings.Put((Object)("area_trellis_wire"),(Object)("1 Wire"));
_strings.Put((Object)("msg_err_camera"),(Object)("No camera found"));
_strings.Put((Object)("msg_err_settings"),(Object)("Error setting parameters"));
_strings.Put((Object)("msg_err_camera_open"),(Object)("Cannot open camera"));
_strings.Put((Object)("msg_err_camera_nosupport"),(Object)("Not supported"));
_strings.Put((Object)("pic_msg_start"),(Object)("Use the menu buttons, save to link the picture"));
_strings.Put((Object)("pic_msg_save_summary"),(Object)("Do you want to save the picture?"));
_strings.Put((Object)("pic_msg_save_title"),(Object)("Save"));
_strings.Put((Object)("pic_msg_open_summary"),(Object)("Select a file"));
_strings.Put((Object)("pic_msg_open_title"),(Object)("Open"));
_strings.Put((Object)("pic_msg_saved"),(Object)("Picture saved succesfully"));
_strings.Put((Object)("file_opendb"),(Object)("Select a database file"));
_strings.Put((Object)("file_backup"),(Object)("Backup"));
_strings.Put((Object)("file_restore"),(Object)("Restore"));
_strings.Put((Object)(""),(Object)(""));
_strings.Put((Object)(""),(Object)(""));
_strings.Put((Object)("OSmap_expected"),(Object)("Expected value"));
_strings.Put((Object)("OSmap_stdev"),(Object)(""));
_strings.Put((Object)("OSmap_lat"),(Object)("Latitude"));
_strings.Put((Object)("OSmap_lon"),(Object)("Longitude"));
_strings.Put((Object)("OSmap_point"),(Object)("Point"));
_strings.Put((Object)("OSmap_zoom"),(Object)("Zoom extents"));
_strings.Put((Object)("OSmap_shot"),(Object)("ScreenShot"));
_strings.Put((Object)("OSmap_share"),(Object)("Share"));
_strings.Put((Object)("OSmap_select"),(Object)("Select Point"));
_strings.Put((Object)("Gmap_zoom"),(Object)("Refresh Map"));
_strings.Put((Object)("map_hints_move"),(Object)("Use the Arrows Panel to move/edit the selected point, tap on the map to hide the panel."));
_strings.Put((Object)("map_notrellis"),(Object)("No trellis data available: use the calculator to create it!"));
_strings.Put((Object)(""),(Object)("File"));
_strings.Put((Object)(""),(Object)("Save"));
_strings.Put((Object)("pic_remove"),(Object)("Remove"));
_strings.Put((Object)("pic_camera"),(Object)("Camera"));
_strings.Put((Object)("camera_takepicture"),(Object)("Take picture"));
// The table returned by the resource lookup replaces _strings. Every key read later must exist in
// it after this step.
_strings = mostCurrent._androidresources.GetApplicationStrings(_strings);
// These three entries are put after the resource merge, so they always keep their built-in text.
_strings.Put((Object)("msg_helpus"),(Object)("Help us!"));
_strings.Put((Object)("msg_rateus"),(Object)("Rate us!"));
_strings.Put((Object)("msg_suggest"),(Object)("Here is my suggestion to improve "));
return "";
}
/**
 * Loops on the clock until the requested time has passed. Called from the button _up handlers, it
 * blocks the UI thread for that time; for example, 1 tenth gives an end time 100 ms after the
 * start.
 */
public static String  _busywait(int _tenths) throws Exception{
long _endtime = 0L;
 // spins the calling thread for the given tenths of a second
_endtime = DateTime.getNow()+(_tenths*100);
while (DateTime.getNow()<_endtime) {
}
;
return "";
}
/**
 * Creates the list on first use and appends items in call order. That order becomes the menu order
 * in onCreateOptionsMenu.
 */
public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Adds the collected menu items to the options menu. On API 11 and later, items marked for the
	 * bar are shown there when room allows.
	 */
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		 super.onCreateOptionsMenu(menu);
    	        try {
                    // The action bar home button is enabled through reflection, and only when a
                    // handler for home clicks exists.
                    if (processBA.subExists("activity_actionbarhomeclick")) {
                        Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                            getClass().getMethod("getActionBar").invoke(this), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace(); 
                    }
            // A hook that returns true takes over the menu completely, and the items below are not
            // added.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                 return true;		 
		if (menuItems == null)
			return false;
		 for (B4AMenuItem bmi : menuItems) {
		 android.view.MenuItem mi = menu.add(bmi.title);
		 if (bmi.drawable != null)
		 mi.setIcon(bmi.drawable);
        			 if (android.os.Build.VERSION.SDK_INT >= 11) {
					try {
                        if (bmi.addToBar) {
				       // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, called through reflection
				       // so that older APIs still load the class.
				       android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
                    }
                   // Event names are lower-cased, so the raised "<name>_click" matches the
                   // lower-case sub lookup.
                   mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
         	 	 
		 }
				 
		 return true;
	 }
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
            // Only the home button is routed to activity_actionbarhomeclick. Other items fire
            // through their click listeners.
            if (item.getItemId() == android.R.id.home) {
                processBA.raiseEvent(null, "activity_actionbarhomeclick");
                return true;
            }
            else
                return super.onOptionsItemSelected(item); 
            }
        @Override
        public boolean onPrepareOptionsMenu(android.view.Menu menu) {
            super.onPrepareOptionsMenu(menu);
		    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		    return true;
		    
        }
	 protected void onStart() {
		 super.onStart();
    processBA.runHook("onstart", this, null);
}
    protected void onStop() {
        super.onStop();
    processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Maps a menu item click to the "<eventName>_click" sub, with the item title as the sender,
	 * and always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached results of the sub lookups for activity_keypress and activity_keyup, looked up on the
	 * first key event only.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, back is consumed at once and handled in a posted message. The
			// activity_keypress sub then decides later whether to finish.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run synchronously. If the sub does not consume one, it falls through
				// to the system.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress and applies its result. A null or true result consumes the key;
	 * false on back finishes the activity. For example, _activity_keypress returns false for back,
	 * so the activity finishes right after showing the interstitial.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key; false passes it to the
			// system.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;

            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it and not the one that started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // An instance paused before afterFirstLayout has no activity wrapper and skips all the
        // steps below.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The finishing state is passed as UserClosed to activity_pause.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until the next onResume, the static subs have no current instance.
        mostCurrent = null;
        // Only an instance that may come back is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The static field is cleared even if it points at another instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // When activityBA exists, the resume event is posted here. During first creation it is
        // raised from afterFirstLayout instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Posted from onResume so activity_resume runs after the lifecycle callback returns. It is
     * skipped when another instance has become current, or none is, by the time it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (main.mostCurrent == null || main.mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(main.mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA handles the result first, and the hook then receives only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals to create this instance's wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        Object[] res;
        // Only the first permission is reported. A grant value of 0, which is
        // PackageManager.PERMISSION_GRANTED, becomes true. An empty request reports an empty name
        // with false.
        if (permissions.length > 0) {
            res = new Object[2];
            res[0] = permissions[0];
            res[1] = grantResults[0] == 0;
        }
        else
            res = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, res);
            
    }
	/**
	 * Reposts itself every 5 ms until the current layout has a width. It then fixes the layout
	 * parameters to the measured size, marks the layout done and finishes creation. It stops early
	 * when creation already finished or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				// layout not measured yet, check again shortly
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written back into the layout parameters so it stays fixed when
			// views are added later.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
