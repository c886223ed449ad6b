// Ad stand-in, not an ad service: the AppBrain add-on does nothing here.
package com.mopub;

import anywheresoftware.b4a.BA;

public class Special {
	public void AddToMopub_Appbrain(BA ba, String id) {
		BA.LogInfo("AppBrain stand-in: nothing is added");
	}
}
