// Stand-in for martinpearman's AndroidResources library: the app's own string and drawable
// resources, looked up by name.
package uk.co.martinpearman.b4a.androidresources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class AndroidResources {
	private static int id(String name, String type) {
		Context c = BA.applicationContext;
		return c.getResources().getIdentifier(name, type, c.getPackageName());
	}

	/** Replaces each value whose key names an app string resource with that resource's text. */
	public Map GetApplicationStrings(Map strings) {
		for (java.util.Map.Entry<Object, Object> e : strings.getObject().entrySet()) {
			int id = id(String.valueOf(e.getKey()), "string");
			if (id != 0)
				e.setValue(BA.applicationContext.getString(id));
		}
		return strings;
	}

	@SuppressWarnings("deprecation")
	public static Drawable GetApplicationDrawable(String name) {
		return BA.applicationContext.getResources().getDrawable(id(name, "drawable"));
	}
}
