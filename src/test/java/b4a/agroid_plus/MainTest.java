/*
 * Robolectric tests of the start page. App.start resets the modules' statics and builds main.
 * Button clicks and menu events raised through processBA are checked by the intents they start,
 * which App.nextIntent pops, and by toasts and preferences. Modal dialogs are answered with
 * App.answer, which waits on another thread for a newer dialog and then clicks it on the main
 * thread.
 */
package b4a.agroid_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.preference.ListPreference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import anywheresoftware.b4a.objects.preferenceactivity;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * Unwraps a chooser intent into the intent it offers, after checking that it really is a
	 * chooser.
	 */
	private static Intent chosen(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void firstStartCopiesTheDataAndShowsTheMenu() throws Exception {
		main m = App.start();
		File dir = m.getExternalFilesDir(null);
		// The first start copies these four files into the app's external files directory.
		for (String f : new String[] {"agrdb.jet", "red-dot.png", "green-dot.png", "agrhelp.pdf"})
			assertTrue(f, new File(dir, f).exists());
		// The query fails if either column is missing, so it only checks that the POINTS table has
		// both.
		main._database.ExecQuery("SELECT Notes, Pictures FROM POINTS").close();
		assertEquals("Survey mode", ((Button) m.findViewById(R.id.btnDistanza)).getText());
		assertEquals("Settings", ((Button) m.findViewById(R.id.btnPosition)).getText());
		// default settings written, then loaded on resume, and the hints toast
		assertEquals("New", main._prefmanager.GetString(""));
		assertEquals("5", main._gstr_avrate);
		assertTrue(main._gbln_tip);
		assertEquals("To disable hints go in Settings!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void laterStartsCopyNothingAndKeepTheSettings() throws Exception {
		main m = App.start();
		new File(m.getExternalFilesDir(null), "agrhelp.pdf").delete();
		main._prefmanager.SetString("listAV", "10");
		// The activity is destroyed and a new one is built without newProcess, so isFirst is
		// already false and the copying is skipped.
		App.main.pause().stop().destroy();
		org.robolectric.Robolectric.buildActivity(main.class).setup();
		App.idle();
		assertFalse(new File(m.getExternalFilesDir(null), "agrhelp.pdf").exists());
		assertEquals("10", main._gstr_avrate);
	}

	@Test
	public void nineStoredSettingsAreResetInPart() throws Exception {
		// Stored before the start. The asserts show that some values are replaced by defaults,
		// while listAV stays unset.
		android.content.SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
		for (String k : new String[] {"checkBIG", "checkTOOL", "checkTIP"})
			e.putBoolean(k, false);
		for (String k : new String[] {"listArea", "listLenght", "listTrate", "listTdist", "listPics", "listPoints"})
			e.putString(k, "x");
		e.commit();
		App.start();
		assertTrue(main._prefmanager.GetBoolean("checkTIP"));
		assertEquals("5", main._prefmanager.GetString("listTrate"));
		assertEquals("Show", main._prefmanager.GetString("listPics"));
		assertEquals("", main._prefmanager.GetString("listAV"));
	}

	@Test
	public void surveyModeDarkensOnTouchAndOpensTheSurveyPage() throws Exception {
		Button b = App.start().findViewById(R.id.btnDistanza);
		// Pressing and releasing give two different background colours. The click then starts the
		// survey page and sets the flag it reads points by.
		b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(0xFF000000, ((ColorDrawable) b.getBackground()).getColor());
		b.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(0x96000000, ((ColorDrawable) b.getBackground()).getColor());
		App.idle();
		assertEquals(areapage.class.getName(), App.nextIntent().getComponent().getClassName());
		assertTrue(main._gbln_read);
	}

	@Test
	public void mapModeOpensTheMapPageFromAndroid3On() throws Exception {
		main m = App.start();
		m.findViewById(R.id.btnMulti).performClick();
		assertEquals(mappage.class.getName(), App.nextIntent().getComponent().getClassName());
		// An SDK level below 11 (Android 3) must give a toast instead of the map page. The finally
		// block restores the level so later tests are unaffected.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 10);
		try {
			m.findViewById(R.id.btnMulti).performClick();
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
		}
		assertNull(App.nextIntent());
		assertEquals("Sorry, you need Android 3+ for this mode!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpOffersTheManualToAPdfViewer() throws Exception {
		main m = App.start();
		m.findViewById(R.id.btnArea).performClick();
		Intent chooser = App.nextIntent();
		assertEquals("Select a PDF viewer", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent view = chosen(chooser);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The manual is offered as a file URI in the external files directory, with the PDF MIME
		// type.
		assertEquals(Uri.parse("file://" + m.getExternalFilesDir(null) + "/agrhelp.pdf"), view.getData());
		assertEquals("application/pdf", view.getType());
	}

	@Test
	public void settingsShowTheScreenAndAChangeReachesTheGlobals() throws Exception {
		main m = App.start();
		m.findViewById(R.id.btnPosition).performClick();
		assertEquals("To disable Hints uncheck the Hints item!", ShadowToast.getTextOfLatestToast());
		@SuppressWarnings("deprecation")
		PreferenceScreen screen = App.next(preferenceactivity.class).getPreferenceScreen();
		assertEquals("Settings", screen.getTitle());
		assertEquals(3, screen.getPreferenceCount());
		assertEquals(7, ((PreferenceCategory) screen.getPreference(0)).getPreferenceCount());
		ListPreference av = (ListPreference) screen.findPreference("listAV");
		assertEquals("Average GPS", av.getTitle());
		assertEquals("5", av.getValue());
		// The value reaches main._gstr_avrate only after main reloads its settings on resume.
		av.setValue("10");
		App.main.pause().resume();
		App.idle();
		assertEquals("10", main._gstr_avrate);
	}

	@Test
	public void logoAndRateOpenTheStoreListings() throws Exception {
		App.start().findViewById(R.id.btnLogo).performClick();
		assertEquals(Uri.parse("market://details?id=b4a.agroid_pro"), App.nextIntent().getData());
		// Menu events are raised directly through processBA instead of building main's menu.
		main.processBA.raiseEvent(null, "mnurate_click");
		assertEquals(Uri.parse("market://details?id=b4a.agroid_plus"), App.nextIntent().getData());
	}

	@Test
	public void backShowsTheInterstitialThenFinishes() throws Exception {
		main m = App.start();
		ShadowLog.clear();
		// Back does not finish at once. Finishing comes after idling, once the interstitial step
		// has logged under the tag B4A.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(m.isFinishing());
		App.idle();
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains("interstitial stand-in: nothing is shown")));
		assertTrue(m.isFinishing());
	}

	@Test
	public void backupSharesTheDatabaseAndLinkOffersTheSite() throws Exception {
		main m = App.start();
		main.processBA.raiseEvent(null, "mnubackup_click");
		Intent send = chosen(App.nextIntent());
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("application/octet-stream", send.getType());
		assertEquals("AgroidPlus Backup", send.getStringExtra(Intent.EXTRA_TEXT));
		// The shared stream is the file URI of the live database in the external files directory.
		assertEquals(Uri.fromFile(new File(m.getExternalFilesDir(null), "agrdb.jet")), send.getParcelableExtra(Intent.EXTRA_STREAM));
		main.processBA.raiseEvent(null, "mnulink_click");
		Intent chooser = App.nextIntent();
		assertEquals("Select a browser", chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals(Uri.parse("http://www.surveyapp.example/index.htm"), chosen(chooser).getData());
		assertEquals("text/html", chosen(chooser).getType());
	}

	@Test
	public void mailCarriesTheAppNameAndVersionOrSaysThereIsNoEmail() throws Exception {
		App.start();
		main.processBA.raiseEvent(null, "mnumail_click");
		Intent mail = App.nextIntent();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("AgroidPlus 1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Here is my suggestion to improve AgroidPlus:", mail.getStringExtra(Intent.EXTRA_TEXT));
		// With activity checks on, starting an intent that nothing resolves fails, which drives
		// main into its no-email dialog.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// Arranged before the event, because the helper reacts only to a dialog newer than the
		// latest one at the time it is called.
		App.answer(d -> ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		main.processBA.raiseEvent(null, "mnumail_click");
		assertEquals("Email missing", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(App.nextIntent());
	}

	@Test
	public void restoreReplacesTheDatabaseWithTheChosenFileOnly() throws Exception {
		main m = App.start();
		File db = new File(m.getExternalFilesDir(null), "agrdb.jet");
		File root = new File(anywheresoftware.b4a.objects.streams.File.getDirRootExternal());
		root.mkdirs();
		// A second database in the external root holds one distinct row, so the restore can be
		// recognised.
		android.database.sqlite.SQLiteDatabase saved = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(new File(root, "saved.jet"), null);
		saved.execSQL("CREATE TABLE POINTS (ID INTEGER PRIMARY KEY, Project TEXT, Lat TEXT, Lon TEXT, Notes TEXT, Pictures TEXT)");
		saved.execSQL("INSERT INTO POINTS (Project, Lat, Lon) VALUES ('Saved', '45', '9')");
		saved.close();
		// The size is recorded to prove that cancelling and confirming with no file both leave the
		// database alone.
		long size = db.length();
		// cancelled, then answered with no file chosen: nothing changes
		App.answer(d -> ((AlertDialog) d).getButton(DialogInterface.BUTTON_NEUTRAL).performClick());
		main.processBA.raiseEvent(null, "mnurestore_click");
		App.answer(d -> ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		main.processBA.raiseEvent(null, "mnurestore_click");
		assertEquals(size, db.length());
		// Picks the first file in the list, then confirms.
		App.answer(d -> {
			((AlertDialog) d).getListView().performItemClick(null, 0, 0);
			((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
		main.processBA.raiseEvent(null, "mnurestore_click");
		// the open database now reads the restored file
		android.database.Cursor c = main._database.ExecQuery("SELECT Project FROM POINTS");
		assertTrue(c.moveToFirst());
		assertEquals("Saved", c.getString(0));
		// Exactly one row shows that the open database was replaced rather than merged.
		assertEquals(1, c.getCount());
	}
}
