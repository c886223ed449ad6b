/*
 * Shows the surveyed points held in areapage's lats and lons string arrays on an osmdroid map: a
 * red path through them in modes P, D and A, a green marker for each point, and, in GAUSS mode, an
 * extra cross marker. A long click on a marker, or the select menu, picks a point. The arrow
 * buttons then nudge that point's coordinates in the shared arrays, and every overlay is rebuilt
 * after each step. Other menu entries fit the view to the path, save a PNG of the activity, or
 * share one. The lifecycle code builds the BA objects only after the first layout pass, then
 * raises globals, activity_create and activity_resume in that order. The underscore subs reach
 * every view through the static mostCurrent, so they need an attached instance.
 */
package b4a.agroid_plus;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.ActivityWrapper;

import com.madelephantstudios.MESShareLibrary.MESShareLibrary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.androidresources.AndroidResources;

public class osmap extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground. It is set in onCreate and onResume and cleared in onPause.
	 * Every static event sub reads it, and WaitForLayout and ResumeMessage use it to tell whether
	 * their instance is still the live one.
	 */
	public static osmap mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width and called
	 * afterFirstLayout. It is reset in every onCreate, so each new instance waits for its own
	 * layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised. This means the process BA is
	 * built once per process, and activity_create gets firstTime true only on that first run.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance, so only one copy is kept.
     */
    public static WeakReference<Activity> previousOne;
public anywheresoftware.b4a.keywords.Common __c = null;
public uk.co.martinpearman.b4a.osmdroid.views.wrappers.MapViewWrapper _mapview1 = null;
public uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers.DeprecatedItemizedIconOverlayWrapper _markersoverlay1 = null;
public uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers.MyScaleBarOverlayWrapper _scalebaroverlay1 = null;
public uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers.MyItemizedOverlayWithFocusWrapper _baloonsoverlay1 = null;
/**
 * Static, so the center and zoom stored on pause outlive the activity instance.
 */
public static uk.co.martinpearman.b4a.osmdroid.util.wrappers.GeoPointWrapper _savedcenter = null;
public static int _savedzoom = 0;
public uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers.MyPathOverlayWrapper _pathoverlay1 = null;
public static String _lastshotname = "";
public anywheresoftware.b4a.objects.SpinnerWrapper _tilesourcespinner = null;
public anywheresoftware.b4a.objects.PanelWrapper _panmove = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnleft = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnright = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnup = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndown = null;
/**
 * One-based number of the selected point. _moveselectedpoint subtracts one to index lats and lons,
 * so 0 means no point is selected.
 */
public static int _int_pointindex = 0;
/**
 * Set to 1 when a point is picked. _mapview1_click reads it to decide whether the move panel stays
 * visible.
 */
public static int _pointselected = 0;
/**
 * Holds 1 while a long click keeps _moveselectedpoint looping. The click and up handlers set it to
 * 0, and the loop then ends on its next pass.
 */
public static int _repeatmode = 0;
public b4a.agroid_plus.main _main = null;
public b4a.agroid_plus.areapage _areapage = null;
public b4a.agroid_plus.mappage _mappage = null;
public b4a.agroid_plus.satview _satview = null;
public b4a.agroid_plus.picpage _picpage = null;
public b4a.agroid_plus.campage _campage = null;
public b4a.agroid_plus.mysubs _mysubs = null;
public b4a.agroid_plus.mappicpage _mappicpage = null;
/**
 * Name of the last PNG written by _capturemap, relative to the external storage root. _sharemap
 * builds the file URI from it.
 */
public static String _shotfilename = "";

public static Class<?> getObject() {
		return osmap.class;
	}
/**
 * Cached answers to whether the activity_keypress and activity_keyup subs exist, looked up on the
 * first key event only.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
   
        // On the first creation in the process, this builds the process-wide BA, loads its sub
        // table for this class and stores the screen density used for scaling.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.agroid_plus", "b4a.agroid_plus.osmap");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (osmap).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
		// The shared activity BA is cleared until afterFirstLayout builds a new one, so nothing
		// reaches the old instance's BA in the meantime.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// A fresh BALayout has no size yet, so the BA and the views are set up only after
		// WaitForLayout sees it measured. This method posts the poll only when startFromActivity
		// returns true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the layout every 5 milliseconds until its width is non-zero. It then copies the
	 * measured height and width into the layout params as fixed values and runs afterFirstLayout
	 * once. It stops early if the layout has already run or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and the activity wrapper, then raises globals and activity_create. If
	 * the instance is still current, it marks the process unpaused, raises activity_resume and
	 * refreshes the options menu. It returns at once if another instance became current while this
	 * one waited.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.agroid_plus", "b4a.agroid_plus.osmap");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the events go to the shell first, and the wrapper is rebuilt afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.agroid_plus.osmap", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before globals, and globals must run before activity_create,
        // because activity_create uses the view wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (osmap) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so activity_create sees true exactly once per process.
		isFirst = false;
		// activity_create may have started another activity and moved mostCurrent away; in that
		// case no resume is raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (osmap) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is looked up by reflection and any
        // failure is only printed. The call rebuilds the menu so it includes the items
        // activity_create added.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items in the order they are added; onCreateOptionsMenu turns them into real
	 * menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Enables the action bar home button by reflection, but only when an
        // activity_actionbarhomeclick sub exists. Any reflection failure is printed and ignored.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true takes over the menu. If no items were collected, false is
        // returned and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bi : menuItems) {
			android.view.MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items flagged
                    // addToBar.
                    if (bi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			// The event name is lower-cased with the runtime's culture. A click raises the name
			// plus "_click"; for example, "mnu_shot" raises mnu_shot_click, which reaches
			// _mnu_shot_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick. Other items go to the platform, because
    // the items added above handle clicks through their own listeners.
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
	 * Carries one menu item's event name. A click raises the name plus "_click", with the item
	 * title as the sender, and reports the click as handled.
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
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The lookup is cached on the first key press, so the answer is not looked up again for
        // this instance.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
	    if (onKeySubExist) {
            // On API 18 and up, the back key is handled in a later message and reported as
            // consumed at once. Other keys are handled now, and an unhandled one goes to the
            // platform.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
				if (!new HandleKeyDelayed().runDirectly(keyCode))
					return super.onKeyDown(keyCode, event);
                else
                    return true;
            }
		}
		else
			return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress with the key code. A null or true result means the key is consumed.
     * A false result for the back key finishes the activity, and any other false result lets the
     * platform handle the key.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
					if (res == null || res == true) {
                        return true;
                    }
                    else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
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
             // Same rule as for key down: a null or true result consumes the key up, and false
             // passes it on.
             Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
					if (res == null || res == true)
                        return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has no wrapper or activity BA yet, so nothing
        // is raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (osmap) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on the static subs have no current instance. _activity_pause has already run
        // above while mostCurrent was still set.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message, so it runs after onResume returns, and only
        	// if this instance is still current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly. run does nothing if that instance is no longer mostCurrent;
     * otherwise it marks the process unpaused and raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (osmap) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives the request and result codes only; the data intent goes only to
        // processBA.onActivityResult.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which lands in _globals and creates the view wrappers before
     * activity_create uses them.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        Object[] res;
        // Only the first permission is reported, as its name and whether its grant result is 0
        // (PackageManager.PERMISSION_GRANTED). An empty array gives "" and false. The event is
        // raised through the cross-thread path.
        if (permissions.length > 0)
            res = new Object[] {permissions[0], grantResults[0] == 0};
        else
            res = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, res);
            
    }

/**
 * Calls main's initializeProcessGlobals through reflection, using the package name. Any failure,
 * such as a class or method that cannot be found, is rethrown as an unchecked exception.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon = null;
anywheresoftware.b4a.objects.collections.List _coordslist = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _cross = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _green = null;
// The "Map" layout supplies panmove and the four arrow buttons. The panel is sent to the back
// until a point is selected.
mostCurrent._activity.LoadLayout("Map",mostCurrent.activityBA);
mostCurrent._panmove.SendToBack();
_pointselected = (int) (0);
mostCurrent._btnleft.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Arrow_left2.png").getObject()));
mostCurrent._btnright.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Arrow_right2.png").getObject()));
mostCurrent._btnup.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Arrow_up2.png").getObject()));
mostCurrent._btndown.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Arrow_down2.png").getObject()));
// Centers the panel horizontally and puts it at the bottom. For a 480 by 800 activity and a 200 by
// 150 panel, left is (480-200)/2 = 140 and top is 800-150 = 650.
mostCurrent._panmove.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._panmove.getWidth())/2d));
mostCurrent._panmove.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._panmove.getHeight()));
_icon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Each of the four menu entries uses a system drawable fetched through areapage's _phone and a
// title looked up in main's _strings map. Its event name leads to the matching _mnu_..._click sub.
_icon.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._areapage._phone.GetResourceDrawable(android.R.drawable.ic_menu_zoom)));
mostCurrent._activity.AddMenuItem2(BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_zoom"))),"mnu_show",(android.graphics.Bitmap)(_icon.getBitmap()));
_icon.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._areapage._phone.GetResourceDrawable(android.R.drawable.ic_menu_crop)));
mostCurrent._activity.AddMenuItem2(BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_shot"))),"mnu_shot",(android.graphics.Bitmap)(_icon.getBitmap()));
_icon.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._areapage._phone.GetResourceDrawable(android.R.drawable.ic_menu_share)));
mostCurrent._activity.AddMenuItem2(BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_share"))),"mnu_share",(android.graphics.Bitmap)(_icon.getBitmap()));
_icon.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._areapage._phone.GetResourceDrawable(android.R.drawable.ic_menu_mylocation)));
mostCurrent._activity.AddMenuItem2(BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_select"))),"mnu_select",(android.graphics.Bitmap)(_icon.getBitmap()));
mostCurrent._activity.setTitle("AgroidPlus: "+mostCurrent._main._apptitle);
mostCurrent._mapview1.Initialize(mostCurrent.activityBA,"MapView1");
// The map covers the whole activity and is added after the layout, so it lies above the panel
// until the panel is brought to the front.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mapview1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._mapview1.SetMultiTouchEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mapview1.SetZoomEnabled(anywheresoftware.b4a.keywords.Common.True);
// Overlays are added in this order: scale bar, then the red path (4 pixels wide, alpha 128), then
// markers, then balloons.
mostCurrent._scalebaroverlay1.Initialize(mostCurrent.activityBA,(org.osmdroid.views.MapView)(mostCurrent._mapview1.getObject()));
mostCurrent._mapview1.AddOverlay((org.osmdroid.views.overlay.Overlay)(mostCurrent._scalebaroverlay1.getObject()));
mostCurrent._pathoverlay1.Initialize((org.osmdroid.views.MapView)(mostCurrent._mapview1.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._mapview1.AddOverlay((org.osmdroid.views.overlay.Overlay)(mostCurrent._pathoverlay1.getObject()));
mostCurrent._pathoverlay1.setStrokeWidth((float) (4));
mostCurrent._pathoverlay1.setAlpha((int) (128));
{
final int step21 = 1;
// The limit is length-1, so indices 0 through length-1 are visited. With no points the body never
// runs. The mode is tested on every pass.
final int limit21 = (int) (mostCurrent._areapage._lats.length-1);
for (int i = (int) (0); (step21 > 0 && i <= limit21) || (step21 < 0 && i >= limit21); i = ((int)(0 + i + step21))) {
if ((mostCurrent._main._str_mode.equals("P")) || (mostCurrent._main._str_mode.equals("D")) || (mostCurrent._main._str_mode.equals("A"))) { 
mostCurrent._pathoverlay1.AddPoint(Double.parseDouble(mostCurrent._areapage._lats[i]),Double.parseDouble(mostCurrent._areapage._lons[i]));
 };
 }
};
// polygon and area modes close the path back to the first point
if ((mostCurrent._main._str_mode.equals("P")) || (mostCurrent._main._str_mode.equals("A"))) { 
// Three points give a path through points 0, 1, 2 and back to 0. Reading index 0 means these modes
// need at least one point.
mostCurrent._pathoverlay1.AddPoint(Double.parseDouble(mostCurrent._areapage._lats[(int) (0)]),Double.parseDouble(mostCurrent._areapage._lons[(int) (0)]));
 };
mostCurrent._markersoverlay1.Initialize(mostCurrent.activityBA,(org.osmdroid.views.MapView)(mostCurrent._mapview1.getObject()),"MarkersOverlay1");
mostCurrent._mapview1.AddOverlay((org.osmdroid.views.overlay.Overlay)(mostCurrent._markersoverlay1.getObject()));
mostCurrent._baloonsoverlay1.Initialize(mostCurrent.activityBA,(org.osmdroid.views.MapView)(mostCurrent._mapview1.getObject()),"BaloonsOverlay1","balloon_overlay");
mostCurrent._mapview1.AddOverlay((org.osmdroid.views.overlay.Overlay)(mostCurrent._baloonsoverlay1.getObject()));
// One slot per point, plus a last slot at index lats.length kept for the GAUSS cross marker.
final uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers.MyOverlayItemWrapper[] _items = new uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers.MyOverlayItemWrapper[(int) (mostCurrent._areapage._lats.length+1)];
{
int d0 = _items.length;
for (int i0 = 0;i0 < d0;i0++) {
_items[i0] = new uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers.MyOverlayItemWrapper();
}
}
;
// A one-item list reused for every marker: Initialize2 replaces its contents before each pair of
// AddMarkers calls, and each marker goes to both overlays.
_coordslist = new anywheresoftware.b4a.objects.collections.List();
_cross = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_green = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_cross.setObject((android.graphics.drawable.BitmapDrawable)(AndroidResources.GetApplicationDrawable("marker_cross")));
_green.setObject((android.graphics.drawable.BitmapDrawable)(AndroidResources.GetApplicationDrawable("marker_green")));
// In GAUSS mode with a non-zero _latitude, the cross marker goes at latitude _latitude and
// longitude _areavalue. Both are rounded to six decimals with NumberFormat2 and parsed back. The
// snippet shows _anglevalue with two decimals on the standard deviation line.
if ((mostCurrent._main._str_mode.equals("GAUSS"))) { 
if (mostCurrent._areapage._latitude!=0) { 
_items[mostCurrent._areapage._lats.length].Initialize(BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_point"))),(BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_expected")))+"\n"+BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_stdev")))+": "+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._areapage._anglevalue,0,(int) (2))+"\n"+BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_lat")))+" : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._areapage._latitude,0,(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False)+"\n"+BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_lon")))+": "+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._areapage._areavalue,0,(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False)+"\n"),Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._areapage._latitude,0,(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False)),Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._areapage._areavalue,0,(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False)),_cross.getObject());
_coordslist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(new Object[]{(Object)(_items[mostCurrent._areapage._lats.length].getObject())})));
mostCurrent._markersoverlay1.AddMarkers(_coordslist);
mostCurrent._baloonsoverlay1.AddMarkers(_coordslist);
 };
 };
{
final int step75 = 1;
final int limit75 = (int) (mostCurrent._areapage._lats.length);
// Points are numbered from 1. Item i-1 gets the snippet "#i" followed by latitude and longitude
// lines with six decimals, which is the form _extractpointvalue parses back. For example, the
// third point's snippet starts "#3".
for (int i = (int) (1); (step75 > 0 && i <= limit75) || (step75 < 0 && i >= limit75); i = ((int)(0 + i + step75))) {
_items[(int) (i-1)].Initialize(BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_point"))),("#"+BA.NumberToString(i)+"\n"+BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_lat")))+" : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._areapage._lats[(int) (i-1)]),0,(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False)+"\n"+BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_lon")))+": "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._areapage._lons[(int) (i-1)]),0,(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False)+"\n"),Double.parseDouble(mostCurrent._areapage._lats[(int) (i-1)]),Double.parseDouble(mostCurrent._areapage._lons[(int) (i-1)]),_green.getObject());
_coordslist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(new Object[]{(Object)(_items[(int) (i-1)].getObject())})));
mostCurrent._markersoverlay1.AddMarkers(_coordslist);
mostCurrent._baloonsoverlay1.AddMarkers(_coordslist);
 }
};
// The fit uses the markers overlay's bounding box, so the GAUSS cross marker, when present, is
// included along with the points.
mostCurrent._mapview1.FitMapToBoundingBox(mostCurrent._markersoverlay1.GetBoundingBox().getObject());
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stores the current center and zoom in the static fields; the user-closed flag is not read.
_savedcenter = mostCurrent._mapview1.GetCenter();
_savedzoom = mostCurrent._mapview1.getZoom();
return "";
}
public static String  _activity_resume() throws Exception{
// The title is rebuilt from main's _apptitle on every resume.
mostCurrent._activity.setTitle("AgroidPlus: "+mostCurrent._main._apptitle);
return "";
}
public static String  _btndown_click() throws Exception{
// A plain click clears repeat mode and moves the point one small step of 0.00001 degrees. The
// right, up and left click handlers below work the same way.
_repeatmode = (int) (0);
_moveselectedpoint("D");
return "";
}
public static String  _btndown_down() throws Exception{
// Pressing shows the arrow image without the "2"; releasing restores the "2" image.
mostCurrent._btndown.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Arrow_down.png").getObject()));
return "";
}
public static String  _btndown_longclick() throws Exception{
_repeatmode = (int) (1);
_moveselectedpoint("D2");
return "";
}
public static String  _btndown_up() throws Exception{
// Releasing the button ends any repeat loop and restores the released image.
_repeatmode = (int) (0);
mostCurrent._btndown.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Arrow_down2.png").getObject()));
return "";
}
public static String  _btnleft_click() throws Exception{
_repeatmode = (int) (0);
_moveselectedpoint("L");
return "";
}
public static String  _btnleft_down() throws Exception{
mostCurrent._btnleft.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Arrow_left.png").getObject()));
return "";
}
public static String  _btnleft_longclick() throws Exception{
_repeatmode = (int) (1);
_moveselectedpoint("L2");
return "";
}
public static String  _btnleft_up() throws Exception{
_repeatmode = (int) (0);
mostCurrent._btnleft.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Arrow_left2.png").getObject()));
return "";
}
public static String  _btnright_click() throws Exception{
_repeatmode = (int) (0);
_moveselectedpoint("R");
return "";
}
public static String  _btnright_down() throws Exception{
mostCurrent._btnright.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Arrow_right.png").getObject()));
return "";
}
public static String  _btnright_longclick() throws Exception{
_repeatmode = (int) (1);
_moveselectedpoint("R2");
return "";
}
public static String  _btnright_up() throws Exception{
_repeatmode = (int) (0);
mostCurrent._btnright.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Arrow_right2.png").getObject()));
return "";
}
public static String  _btnup_click() throws Exception{
_repeatmode = (int) (0);
_moveselectedpoint("U");
return "";
}
public static String  _btnup_down() throws Exception{
mostCurrent._btnup.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Arrow_up.png").getObject()));
return "";
}
public static String  _btnup_longclick() throws Exception{
_repeatmode = (int) (1);
_moveselectedpoint("U2");
return "";
}
public static String  _btnup_up() throws Exception{
_repeatmode = (int) (0);
mostCurrent._btnup.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Arrow_up2.png").getObject()));
return "";
}
/**
 * Reads the point number back from a marker snippet built in _activity_create or
 * _moveselectedpoint. For "#12\nLat : ..." the start is 1, and the text up to the first line break
 * is "12". Non-numeric or empty text gives "0". A line break must follow the "#".
 */
public static String  _extractpointvalue(String _descr) throws Exception{
int _sindex = 0;
String _retval = "";
// the point number sits between "#" and the first line break of the description
_sindex = (int) (_descr.indexOf("#")+1);
_retval = _descr.substring(_sindex,_descr.indexOf("\n",_sindex));
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_retval))) { 
_retval = "0";};
if ((_retval).equals("")) { 
_retval = "0";};
return _retval;
}
public static String  _globals() throws Exception{
// Creates fresh wrappers for this instance; LoadLayout and the Initialize calls in activity_create
// then set them up.
mostCurrent._mapview1 = new uk.co.martinpearman.b4a.osmdroid.views.wrappers.MapViewWrapper();
mostCurrent._markersoverlay1 = new uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers.DeprecatedItemizedIconOverlayWrapper();
mostCurrent._scalebaroverlay1 = new uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers.MyScaleBarOverlayWrapper();
mostCurrent._baloonsoverlay1 = new uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers.MyItemizedOverlayWithFocusWrapper();
mostCurrent._pathoverlay1 = new uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers.MyPathOverlayWrapper();
mostCurrent._tilesourcespinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._panmove = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnleft = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnright = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnup = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndown = new anywheresoftware.b4a.objects.ButtonWrapper();
_shotfilename = "";
return "";
}
public static String  _process_globals() throws Exception{
// Process-level state, reset once per process.
_savedcenter = new uk.co.martinpearman.b4a.osmdroid.util.wrappers.GeoPointWrapper();
_savedzoom = (int) (0);
_lastshotname = "";
_int_pointindex = (int) (0);
_pointselected = (int) (0);
_repeatmode = (int) (0);
return "";
}
/**
 * Captures in mode 1, so the file is named after the app title plus ".png", with no timestamp, and
 * replaces the previous share image. It is then shared as a file URI under the external storage
 * root with MIME type image/png.
 */
public static String  _sharemap() throws Exception{
MESShareLibrary _f = null;
String _filenamefullpath = "";
_capturemap((int) (1));
_f = new MESShareLibrary();
_filenamefullpath = "";
_filenamefullpath = "file://"+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_shotfilename;
_f.sharebinary(mostCurrent.activityBA,_filenamefullpath,"image/png","Share Map",mostCurrent._main._apptitle);
return "";
}
public static String  _mapview1_centerchanged() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("MapView1_CenterChanged");
return "";
}
public static String  _mapview1_click() throws Exception{
// A map click hides the move panel unless _pointselected is 1, and then clears the flag. So the
// first click after a selection keeps the panel, and the next one hides it.
if (_pointselected!=1) { 
mostCurrent._panmove.SendToBack();};
_pointselected = (int) (0);
return "";
}
public static String  _mapview1_zoomchanged() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("MapView1_ZoomChanged");
return "";
}
public static String  _markersoverlay1_click(String _title,String _snippet,uk.co.martinpearman.b4a.osmdroid.util.wrappers.GeoPointWrapper _position) throws Exception{
return "";
}
public static String  _markersoverlay1_longclick(String _title,String _snippet,uk.co.martinpearman.b4a.osmdroid.util.wrappers.GeoPointWrapper _position) throws Exception{
// Selects the long-clicked marker by the number in its snippet and redraws it red through a call
// with an empty direction. The cross marker's snippet has no "#", so its first line is read, is
// not a number, and gives 0. _moveselectedpoint then does nothing, but the panel is still brought
// forward.
_pointselected = (int) (1);
_repeatmode = (int) (0);
_int_pointindex = (int) (Double.parseDouble(_extractpointvalue(_snippet)));
_moveselectedpoint("");
mostCurrent._panmove.BringToFront();
return "";
}
/**
 * Lists point numbers 1 through lats.length. InputList returns a zero-based position, so choosing
 * "3" gives 2 and _int_pointindex becomes 3. A result below 0 leaves the selection unchanged.
 */
public static String  _mnu_select_click() throws Exception{
int _pos = 0;
anywheresoftware.b4a.objects.collections.List _l1 = null;
int _i = 0;
int _max = 0;
_pos = 0;
_l1 = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_max = mostCurrent._areapage._lats.length;
_l1.Initialize();
{
final int step9 = 1;
final int limit9 = _max;
for (_i = (int) (1); (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9))) {
_l1.Add((Object)(_i));
 }
};
_pos = anywheresoftware.b4a.keywords.Common.InputList(_l1,BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_select"))),(int) (-1),mostCurrent.activityBA);
if (_pos>-1) { 
_pointselected = (int) (1);
_repeatmode = (int) (0);
_int_pointindex = (int) (_pos+1);
_moveselectedpoint("");
mostCurrent._panmove.BringToFront();
};
return "";
}
public static String  _mnu_share_click() throws Exception{
_sharemap();
return "";
}
public static String  _mnu_shot_click() throws Exception{
_capturemap((int) (0));
return "";
}
public static String  _mnu_show_click() throws Exception{
// Logs the number of path points and fits the view to the path's bounding box.
anywheresoftware.b4a.keywords.Common.Log("PathOverlay1 contains "+BA.NumberToString(mostCurrent._pathoverlay1.GetNumberOfPoints())+" points");
mostCurrent._mapview1.FitMapToBoundingBox(mostCurrent._pathoverlay1.GetBoundingBox().getObject());
return "";
}
/**
 * Moves the selected point and redraws everything. L and R change longitude and U and D change
 * latitude, by 0.00001 degrees; L2, R2, U2 and D2 use 0.0001. An empty or unknown direction
 * changes nothing but redraws with the selection in red. The index comes from _int_pointindex
 * minus one, and a value below 0 skips all work.
 */
public static String  _moveselectedpoint(String _direction) throws Exception{
int _pi = 0;
double _increment = 0;
int _max = 0;
String _desc = "";
anywheresoftware.b4a.objects.collections.List _coordslist = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _cross = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _green = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _red = null;
_pi = (int) (_int_pointindex-1);
_increment = 0;
if (_pi>=0) { 
// repeats while a long click keeps the move going
while (true) {
// On every pass all markers and the path are cleared and rebuilt from the arrays, rather than one
// marker being moved.
mostCurrent._markersoverlay1.RemoveMarkers();
mostCurrent._baloonsoverlay1.RemoveMarkers();
mostCurrent._pathoverlay1.ClearPath();
switch (BA.switchObjectToInt(_direction,"L","R","U","D","L2","R2","U2","D2")) {
case 0: {
// Longitude wraps across ±180. From -180.000000, a left step gives -180.00001, which becomes
// 179.99999.
_increment = (double) (Double.parseDouble(mostCurrent._areapage._lons[_pi])-0.00001);
if (_increment<-180) { 
_increment = _increment+360;};
// Stored back as a string with exactly six decimals and no grouping, the form the rest of the code
// reads with Double.parseDouble. For example, 12.3 becomes "12.300000".
mostCurrent._areapage._lons[_pi] = anywheresoftware.b4a.keywords.Common.NumberFormat2(_increment,(int) (0),(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False);
 break;}
case 1: {
_increment = (double) (Double.parseDouble(mostCurrent._areapage._lons[_pi])+0.00001);
if (_increment>180) { 
_increment = _increment-360;};
mostCurrent._areapage._lons[_pi] = anywheresoftware.b4a.keywords.Common.NumberFormat2(_increment,(int) (0),(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False);
 break;}
case 2: {
// Latitude reflects at the poles instead of wrapping. 90.000000 plus 0.00001 gives 90.00001, which
// becomes 180-90.00001 = 89.99999.
_increment = (double) (Double.parseDouble(mostCurrent._areapage._lats[_pi])+0.00001);
if (_increment>90) { 
_increment = 180-_increment;};
mostCurrent._areapage._lats[_pi] = anywheresoftware.b4a.keywords.Common.NumberFormat2(_increment,(int) (0),(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False);
 break;}
case 3: {
_increment = (double) (Double.parseDouble(mostCurrent._areapage._lats[_pi])-0.00001);
if (_increment<-90) { 
// At the south pole, -90.00001 becomes -180+90.00001 = -89.99999.
_increment = -180-_increment;};
mostCurrent._areapage._lats[_pi] = anywheresoftware.b4a.keywords.Common.NumberFormat2(_increment,(int) (0),(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False);
 break;}
case 4: {
// The long-click cases use the same wrap rules with a step ten times larger. For example, a right
// step from 179.99995 gives 180.00005, which becomes -179.99995.
_increment = (double) (Double.parseDouble(mostCurrent._areapage._lons[_pi])-0.0001);
if (_increment<-180) { 
_increment = _increment+360;};
mostCurrent._areapage._lons[_pi] = anywheresoftware.b4a.keywords.Common.NumberFormat2(_increment,(int) (0),(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False);
 break;}
case 5: {
_increment = (double) (Double.parseDouble(mostCurrent._areapage._lons[_pi])+0.0001);
if (_increment>180) { 
_increment = _increment-360;};
mostCurrent._areapage._lons[_pi] = anywheresoftware.b4a.keywords.Common.NumberFormat2(_increment,(int) (0),(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False);
 break;}
case 6: {
_increment = (double) (Double.parseDouble(mostCurrent._areapage._lats[_pi])+0.0001);
if (_increment>90) { 
_increment = 180-_increment;};
mostCurrent._areapage._lats[_pi] = anywheresoftware.b4a.keywords.Common.NumberFormat2(_increment,(int) (0),(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False);
 break;}
case 7: {
_increment = (double) (Double.parseDouble(mostCurrent._areapage._lats[_pi])-0.0001);
if (_increment<-90) { 
_increment = -180-_increment;};
mostCurrent._areapage._lats[_pi] = anywheresoftware.b4a.keywords.Common.NumberFormat2(_increment,(int) (0),(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False);
 break;}
}
;
_max = mostCurrent._areapage._lats.length;
// Rebuilds the path as in _activity_create, but the mode is tested once rather than on every pass.
if ((mostCurrent._main._str_mode.equals("P")) || (mostCurrent._main._str_mode.equals("D")) || (mostCurrent._main._str_mode.equals("A"))) { 
{
final int step86 = 1;
final int limit86 = (int) (_max-1);
for (int _i = (int) (0); (step86 > 0 && _i <= limit86) || (step86 < 0 && _i >= limit86); _i = ((int)(0 + _i + step86))) {
mostCurrent._pathoverlay1.AddPoint(Double.parseDouble(mostCurrent._areapage._lats[_i]),Double.parseDouble(mostCurrent._areapage._lons[_i]));
 }
};
 };
if ((mostCurrent._main._str_mode.equals("P")) || (mostCurrent._main._str_mode.equals("A"))) { 
mostCurrent._pathoverlay1.AddPoint(Double.parseDouble(mostCurrent._areapage._lats[(int) (0)]),Double.parseDouble(mostCurrent._areapage._lons[(int) (0)]));
 };
// As in _activity_create, the last slot is kept for the GAUSS cross marker.
final uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers.MyOverlayItemWrapper[] _items = new uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers.MyOverlayItemWrapper[(int) (_max+1)];
{
int d0 = _items.length;
for (int i0 = 0;i0 < d0;i0++) {
_items[i0] = new uk.co.martinpearman.b4a.osmdroid.views.overlays.wrappers.MyOverlayItemWrapper();
}
}
;
_coordslist = new anywheresoftware.b4a.objects.collections.List();
_cross = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_green = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_red = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_cross.setObject((android.graphics.drawable.BitmapDrawable)(AndroidResources.GetApplicationDrawable("marker_cross")));
_green.setObject((android.graphics.drawable.BitmapDrawable)(AndroidResources.GetApplicationDrawable("marker_green")));
// A third marker image, red, used for the selected point.
_red.setObject((android.graphics.drawable.BitmapDrawable)(AndroidResources.GetApplicationDrawable("marker_red")));
if ((mostCurrent._main._str_mode.equals("GAUSS"))) { 
if (mostCurrent._areapage._latitude!=0) { 
_items[_max].Initialize(BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_point"))),(BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_expected")))+"\n"+BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_stdev")))+": "+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._areapage._anglevalue,0,(int) (2))+"\n"+BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_lat")))+" : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._areapage._latitude,0,(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False)+"\n"+BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_lon")))+": "+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._areapage._areavalue,0,(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False)+"\n"),Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._areapage._latitude,0,(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False)),Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._areapage._areavalue,0,(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False)),_cross.getObject());
_coordslist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(new Object[]{(Object)(_items[_max].getObject())})));
mostCurrent._markersoverlay1.AddMarkers(_coordslist);
mostCurrent._baloonsoverlay1.AddMarkers(_coordslist);
 };
 };
{
final int step132 = 1;
final int limit132 = (int) (_max);
for (int _i = (int) (1); (step132 > 0 && _i <= limit132) || (step132 < 0 && _i >= limit132); _i = ((int)(0 + _i + step132))) {
_desc = "#"+BA.NumberToString(_i)+"\n"+BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_lat")))+" : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._areapage._lats[(int) (_i-1)]),0,(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False)+"\n"+BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_lon")))+": "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._areapage._lons[(int) (_i-1)]),0,(int) (6),(int) (6),anywheresoftware.b4a.keywords.Common.False)+"\n";
// the selected point is drawn red, the others green
if (_pi==_i-1) { 
_items[(int) (_i-1)].Initialize(BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_point"))),_desc,Double.parseDouble(mostCurrent._areapage._lats[(int) (_i-1)]),Double.parseDouble(mostCurrent._areapage._lons[(int) (_i-1)]),_red.getObject());
 }else {
_items[(int) (_i-1)].Initialize(BA.ObjectToString(mostCurrent._main._strings.Get((Object)("OSmap_point"))),_desc,Double.parseDouble(mostCurrent._areapage._lats[(int) (_i-1)]),Double.parseDouble(mostCurrent._areapage._lons[(int) (_i-1)]),_green.getObject());
 };
_coordslist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(new Object[]{(Object)(_items[(int) (_i-1)].getObject())})));
mostCurrent._markersoverlay1.AddMarkers(_coordslist);
mostCurrent._baloonsoverlay1.AddMarkers(_coordslist);
 }
};
// Invalidate and then DoEvents let the map redraw and let waiting events run, such as a button up.
// That event can set _repeatmode to 0 and so stop the loop below.
mostCurrent._mapview1.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_repeatmode==0) { 
break;};
 }
;
};
return "";
}
/**
 * Saves a PNG of the whole activity to the external storage root. Mode 0 names it after the app
 * title plus a yyMMddHHmmss timestamp and shows a toast; any other mode uses the bare app title.
 * In both cases the name is stored in _shotfilename.
 */
public static String  _capturemap(int _mode) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
Reflection _reflection1 = null;
Reflection _reflectionsur = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
long _dt = 0L;
String _name = "";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_reflection1 = new Reflection();
_reflectionsur = new Reflection();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_dt = 0L;
_name = "";
// The format is set on the shared DateTime object, so it stays in effect for later date formatting
// anywhere in the process.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyMMddHHmmss");
_dt = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if ((_mode==0)) { 
_name = mostCurrent._main._apptitle+anywheresoftware.b4a.keywords.Common.DateTime.Date(_dt);
 }else {
_name = mostCurrent._main._apptitle;
 };
// draw the activity's root view onto a bitmap of the same size
_reflection1.Target = (Object)(_reflection1.GetActivityBA(processBA));
// Reads the field named vg from the activity BA by reflection. Its draw method then paints into
// the canvas taken from the canvas wrapper, which backs a bitmap the size of the activity.
_reflection1.Target = _reflection1.GetField("vg");
_b.InitializeMutable(mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
_c.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_reflectionsur.Target = (Object)(_c);
_reflectionsur.Target = _reflectionsur.GetField("canvas");
_reflection1.RunMethod4("draw",new Object[]{_reflectionsur.Target},new String[]{"android.graphics.Canvas"});
// False means the file is overwritten rather than appended to.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_name+".png",anywheresoftware.b4a.keywords.Common.False);
// Android ignores the quality value for PNG output.
_b.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
if ((_mode==0)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToString(mostCurrent._main._strings.Get((Object)("map_pic_shot")))+" "+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"\\"+_name+".png",anywheresoftware.b4a.keywords.Common.False);
 };
// Set after the file is written, so _sharemap reads the name of the file it has just created.
_shotfilename = _name+".png";
return "";
}
public static String  _tilesourceselect_itemclick(int _position,Object _value) throws Exception{
// The tile source is chosen by the string value of the picked item.
mostCurrent._mapview1.SetTileSource(BA.ObjectToString(_value));
return "";
}
}
