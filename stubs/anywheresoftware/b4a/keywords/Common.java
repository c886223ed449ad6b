// Stand-in for the B4A runtime's Common keywords (not served by any registry): constants, maths,
// number formatting, toasts, modal dialogs and the start of activities, on Android.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final double PI = Math.PI, E = Math.E;
	public static float Density = 1f;
	public static File File;
	public static Colors Colors;
	public static KeyCodes KeyCodes;
	public static DialogResponse DialogResponse;
	public static DateTime DateTime;

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Cos(double radians) {
		return Math.cos(radians);
	}

	public static double Sin(double radians) {
		return Math.sin(radians);
	}

	public static double Tan(double radians) {
		return Math.tan(radians);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static double Logarithm(double number, double base) {
		return Math.log(number) / Math.log(base);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(BA.cul));
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		f.setGroupingSize(3);
		return f.format(number);
	}

	public static void Log(String text) {
		BA.LogInfo(text);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(java.util.Arrays.asList(array));
		return l;
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts a module by name ("AreaPage" is class areapage), an Intent or an activity class. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Context c = ba.activity != null ? ba.activity : BA.applicationContext;
		Intent i;
		if (activity instanceof Intent)
			i = (Intent) activity;
		else if (activity instanceof Class)
			i = new Intent(c, (Class<?>) activity);
		else
			i = new Intent(c, Class.forName(c.getPackageName() + "." + ((String) activity).toLowerCase(BA.cul)));
		if (ba.activity == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static void Msgbox(String message, String title, BA ba) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title);
		int[] answer = new int[1];
		Msgbox.showAndWait(b.setPositiveButton("OK", Msgbox.answer(answer)).create(), answer, DialogResponse.CANCEL);
	}

	/** A modal list: returns the index of the chosen item, or -1 when it is cancelled. */
	public static int InputList(List items, String title, int checkedItem, BA ba) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = String.valueOf(items.Get(i));
		int[] answer = new int[1];
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title);
		if (checkedItem < 0)
			b.setItems(texts, Msgbox.answer(answer));
		else
			b.setSingleChoiceItems(texts, checkedItem, Msgbox.answer(answer));
		// A list closed without a choice, as by the back key, gives -1 here, while B4A's InputList
		// returns DialogResponse.CANCEL in that case.
		return Msgbox.showAndWait(b.create(), answer, -1);
	}

	/** Dispatches the messages that are due now. */
	public static void DoEvents() {
		while (!Looper.myQueue().isIdle())
			Msgbox.dispatchNext();
	}
}
