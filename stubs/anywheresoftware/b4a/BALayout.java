// Stand-in for the B4A runtime's BALayout: the activity's root view, which places each child by
// left, top, width and height (android.widget.AbsoluteLayout does exactly that).
package anywheresoftware.b4a;

import android.content.Context;

import anywheresoftware.b4a.keywords.Common;

@SuppressWarnings("deprecation")
public class BALayout extends android.widget.AbsoluteLayout {
	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		Common.Density = scale;
	}
}
