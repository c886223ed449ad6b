// Ad stand-in, not an ad service: the interstitial loads and shows nothing.
package com.mopub;

import anywheresoftware.b4a.BA;

public class Interstitial {
	public void InitializeMopub_Interstitial(BA ba, String eventName, String adUnitId) {
		BA.LogInfo("interstitial stand-in: " + eventName);
	}

	public void PreloadMopub_Interstitial() {
		BA.LogInfo("interstitial stand-in: nothing is preloaded");
	}

	public void ShowMopub_Interstitial() {
		BA.LogInfo("interstitial stand-in: nothing is shown");
	}
}
