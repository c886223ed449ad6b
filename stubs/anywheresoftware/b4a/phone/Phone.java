// Stand-in for the B4A Phone library: device facts, system drawables and the email intent.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
	public static String getModel() {
		return Build.MODEL;
	}

	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	@SuppressWarnings("deprecation")
	public Drawable GetResourceDrawable(int resourceId) {
		return BA.applicationContext.getResources().getDrawable(resourceId);
	}

	public static class Email {
		public String Subject = "", Body = "";
		public List To = new List();

		public Email() {
			To.Initialize();
		}

		/** An ACTION_SEND intent for an email app, with the recipients, subject and body. */
		public Intent GetIntent() {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("message/rfc822");
			ArrayList<String> to = new ArrayList<String>();
			for (Object o : To.getObject())
				to.add(String.valueOf(o));
			i.putExtra(Intent.EXTRA_EMAIL, to.toArray(new String[0]));
			i.putExtra(Intent.EXTRA_SUBJECT, Subject);
			i.putExtra(Intent.EXTRA_TEXT, Body);
			return i;
		}
	}
}
