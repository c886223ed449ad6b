// Stand-in for the B4A runtime's IntentWrapper over android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

public class IntentWrapper {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;
	private Intent intent;

	public void Initialize(String action, String uri) {
		intent = new Intent(action);
		if (uri.length() > 0)
			intent.setData(Uri.parse(uri));
	}

	/** Sets the MIME type and keeps the data URI. */
	public void SetType(String type) {
		intent.setDataAndType(intent.getData(), type);
	}

	public void PutExtra(String name, Object value) {
		if (value instanceof Parcelable)
			intent.putExtra(name, (Parcelable) value);
		else
			intent.putExtra(name, String.valueOf(value));
	}

	public void WrapAsIntentChooser(String title) {
		intent = Intent.createChooser(intent, title);
	}

	public Intent getObject() {
		return intent;
	}
}
