/*
 * Launches the activity that App.start returns under Robolectric, with native graphics on a
 * 360x640 dp screen, and reports what it shows: its title, an indented dump of the visible view
 * tree, the titles of its options menu items, and a PNG of the whole window.
 */
package b4a.agroid_plus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

/** The README's start: launches main, prints what its screen shows and writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {
	@Test
	public void start() throws Exception {
		main m = App.start();
		System.out.println("Title: " + m.getTitle());
		print(m.getWindow().getDecorView(), "");
		// Nothing opens the menu by itself, so onCreateOptionsMenu is called on a RoboMenu, which
		// only collects the items added to it so that they can be listed.
		RoboMenu menu = new RoboMenu(m);
		m.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++)
			System.out.println("Menu item: " + menu.getItem(i).getTitle());
		View root = m.getWindow().getDecorView();
		// createBitmap throws for a width or height of zero, so the decor view must already be
		// laid out by the time App.start returns.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/start.png");
	}

	private static void print(View v, String indent) {
		// An INVISIBLE or GONE view is skipped together with its whole subtree.
		if (v.getVisibility() != View.VISIBLE)
			return;
		String id = v.getId() == View.NO_ID ? "" : " " + v.getResources().getResourceEntryName(v.getId());
		int[] at = new int[2];
		v.getLocationInWindow(at);
		System.out.println(indent + v.getClass().getSimpleName() + id + " at " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight()
				+ (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
