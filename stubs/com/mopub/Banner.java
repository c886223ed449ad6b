// Ad stand-in, not an ad service: the banner is a plain empty view of its given size; nothing is
// fetched or shown in it.
package com.mopub;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

public class Banner {
	private View view;

	public void InitializeMopub_Banner(BA ba, String eventName, String adUnitId) {
		view = new View(ba.context);
	}

	public void RemoveView() {
		if (view.getParent() != null)
			((ViewGroup) view.getParent()).removeView(view);
	}

	public View getObject() {
		return view;
	}

	public void LoadMopub_Banner() {
		BA.LogInfo("banner stand-in: no ad is loaded");
	}
}
