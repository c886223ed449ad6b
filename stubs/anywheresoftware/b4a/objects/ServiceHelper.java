// Stand-in for the B4A runtime's ServiceHelper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * Starts the Starter service before the activity when the app has one. This app has none, so
		 * the activity goes on at once: true tells it to run its waiting step itself.
		 */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean fromActivity) {
			return true;
		}
	}
}
