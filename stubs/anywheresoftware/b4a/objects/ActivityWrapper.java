// Stand-in for the B4A runtime's ActivityWrapper: the activity's root layout, its title and menu,
// and the layouts loaded into it.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ActivityWrapper {
	private BA ba;

	/**
	 * eventName is not kept, so none of the activity's own events, such as Touch, are raised
	 * through this wrapper as they are by B4A's ActivityWrapper.
	 */
	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
	}

	/**
	 * Inflates res/layout/<name>.xml into the activity, binds each view that has an id to the
	 * activity's field _<id> and wires the events whose subs exist. The event name is the view's
	 * tag when it has one, else its id.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		// B4A's LoadLayout reads a .bal file made by its Designer; this stub looks up an Android
		// layout resource by the lowercased name instead.
		android.content.res.Resources r = ba.context.getResources();
		int id = r.getIdentifier(name.toLowerCase(BA.cul), "layout", ba.context.getPackageName());
		LayoutInflater.from(ba.context).inflate(id, ba.vg, true);
		bind(ba, ba.vg);
	}

	@SuppressWarnings("unchecked")
	private static void bind(final BA ba, ViewGroup parent) throws Exception {
		for (int i = 0; i < parent.getChildCount(); i++) {
			final View v = parent.getChildAt(i);
			if (v instanceof ViewGroup && !(v instanceof AdapterView))
				bind(ba, (ViewGroup) v);
			if (v.getId() == View.NO_ID)
				continue;
			String idName = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			((ViewWrapper<View>) ba.activity.getClass().getField("_" + idName).get(ba.activity)).setObject(v);
			final String event = (v.getTag() instanceof String ? (String) v.getTag() : idName).toLowerCase(BA.cul);
			if (ba.subExists(event + "_click"))
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						ba.raiseEvent(v, event + "_click");
					}
				});
			if (ba.subExists(event + "_longclick"))
				v.setOnLongClickListener(new View.OnLongClickListener() {
					public boolean onLongClick(View view) {
						ba.raiseEvent(v, event + "_longclick");
						return true;
					}
				});
			if (ba.subExists(event + "_down") || ba.subExists(event + "_up"))
				v.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View view, MotionEvent e) {
						if (e.getAction() == MotionEvent.ACTION_DOWN)
							ba.raiseEvent(v, event + "_down");
						else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL)
							ba.raiseEvent(v, event + "_up");
						return false;
					}
				});
			if (v instanceof AdapterView && ba.subExists(event + "_itemclick")) {
				final int[] last = {((AdapterView<?>) v).getSelectedItemPosition()};
				((AdapterView<?>) v).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> av, View item, int position, long rowId) {
						if (position != last[0])
							ba.raiseEvent(v, event + "_itemclick", position, av.getItemAtPosition(position));
						last[0] = position;
					}

					public void onNothingSelected(AdapterView<?> av) {
					}
				});
			}
		}
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		ba.vg.setBackground(new BitmapDrawable(ba.context.getResources(), bitmap));
	}

	public void setTitle(Object title) {
		ba.activity.setTitle(String.valueOf(title));
	}

	public int getWidth() {
		return ba.vg.getWidth();
	}

	public int getHeight() {
		return ba.vg.getHeight();
	}

	public void AddMenuItem(String title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}

	public void AddMenuItem2(String title, String eventName, Bitmap bitmap) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, new BitmapDrawable(ba.context.getResources(), bitmap), eventName, false));
	}

	public void AddView(View view, int left, int top, int width, int height) {
		ba.vg.addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}
}
