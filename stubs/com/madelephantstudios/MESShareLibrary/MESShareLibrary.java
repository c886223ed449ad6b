// Stand-in for the MESShareLibrary add-on: shares a file through an ACTION_SEND chooser.
package com.madelephantstudios.MESShareLibrary;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MESShareLibrary {
	/** Offers the file at uri, of the given MIME type, to the apps that can send it. */
	public void sharebinary(BA ba, String uri, String mimeType, String chooserTitle, String subject) throws ClassNotFoundException {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType(mimeType);
		i.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
		i.putExtra(Intent.EXTRA_SUBJECT, subject);
		Common.StartActivity(ba, Intent.createChooser(i, chooserTitle));
	}
}
