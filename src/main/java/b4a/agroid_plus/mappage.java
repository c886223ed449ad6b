/*
 * Follows the same creation sequence as the survey page: build processBA on the first create, poll
 * every 5 ms until the layout has a width, then build the activity BA and raise globals and
 * activity_create. It stops there. No activity_resume is raised and the paused flag is never set,
 * so only the title set on create shows.
 */
package b4a.agroid_plus;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The Map mode page. Only its start, mostCurrent and process globals are reached from the other
 * modules; what it shows is not part of them.
 */
public class mappage extends Activity implements B4AActivity{
	public static mappage mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.agroid_plus", "b4a.agroid_plus.mappage");
			processBA.loadHtSubs(this.getClass());
		}
		mostCurrent = this;
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// WaitForLayout re-posts itself until the layout has a width, then calls afterFirstLayout
		// once.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.agroid_plus", "b4a.agroid_plus.mappage");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (mappage) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Unlike the survey page, no resume event follows and the paused flag is not touched.
		isFirst = false;
	}
	public void addMenuItem(B4AMenuItem item) {
		// Any attempt to add a menu item throws, so activity_create must add none.
		throw new UnsupportedOperationException("the Map mode page has no menu here");
	}
	@Override
	public void onPause() {
		super.onPause();
		// Cleared even before the first layout, because this class has no _activity check here.
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
	}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setTitle((Object)("AgroidPlus"));
return "";
}
}
