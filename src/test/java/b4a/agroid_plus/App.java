package b4a.agroid_plus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as Android does, and drives what a person does with it. */
class App {
	/** A fresh process: the modules' statics as the class loader leaves them. */
	static void newProcess() throws Exception {
		for (Class<?> c : new Class<?>[] {main.class, areapage.class, mappage.class, osmap.class})
			for (String name : new String[] {"isFirst", "processGlobalsRun", "mostCurrent", "previousOne", "afterFirstLayout"})
				try {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					f.set(null, f.getType() == boolean.class ? (Object) name.equals("isFirst") : null);
				} catch (NoSuchFieldException e) {
					// not in this module
				}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	static ActivityController<main> main;

	static main start() throws Exception {
		newProcess();
		main = Robolectric.buildActivity(main.class).setup();
		idle();
		return main.get();
	}

	/** Starts the activity that the app asked for last, as Android would. */
	static <T extends Activity> T next(Class<T> cls) {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		T a = Robolectric.buildActivity(cls, i).setup().get();
		idle();
		return a;
	}

	static Intent nextIntent() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Clicks the options menu item with this title. */
	static void menu(Activity a, String title) {
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().toString().equals(title)) {
				((org.robolectric.fakes.RoboMenuItem) menu.getItem(i)).click();
				return;
			}
		throw new AssertionError("no menu item " + title);
	}

	/** Answers the next modal dialog from another thread, on the main thread, once it shows. */
	static void answer(final Consumer<Dialog> answer) {
		final Dialog before = ShadowDialog.getLatestDialog();
		new Thread(() -> {
			try {
				while (ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing())
					Thread.sleep(20);
				new Handler(Looper.getMainLooper()).post(() -> answer.accept(ShadowDialog.getLatestDialog()));
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}).start();
	}
}
