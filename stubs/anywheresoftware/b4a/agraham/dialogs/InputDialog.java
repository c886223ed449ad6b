// Stand-in for agraham's Dialogs library; only its FileDialog is used: a modal list of the files in
// FilePath that match FileFilter.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
	public static class FileDialog {
		private String filePath = "", fileFilter = "", chosenName = "";

		public void setFilePath(String path) {
			filePath = path;
		}

		public String getFilePath() {
			return filePath;
		}

		/** Comma-separated endings such as ".jet,.db"; empty shows every file. */
		public void setFileFilter(String filter) {
			fileFilter = filter;
		}

		public String getChosenName() {
			return chosenName;
		}

		/** Shows the files; a tap chooses one. Returns the DialogResponse of the button pressed. */
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			final ArrayList<String> names = new ArrayList<String>();
			String[] all = new java.io.File(filePath).list();
			if (all != null) {
				Arrays.sort(all);
				for (String n : all)
					if (new java.io.File(filePath, n).isFile() && matches(n))
						names.add(n);
			}
			chosenName = "";
			final int[] answer = new int[1];
			AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title)
					.setSingleChoiceItems(names.toArray(new String[0]), -1, (d, which) -> chosenName = names.get(which))
					.setPositiveButton(positive, Msgbox.answer(answer));
			if (cancel.length() > 0)
				b.setNeutralButton(cancel, Msgbox.answer(answer));
			if (negative.length() > 0)
				b.setNegativeButton(negative, Msgbox.answer(answer));
			if (icon != null)
				b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
			return Msgbox.showAndWait(b.create(), answer, DialogResponse.CANCEL);
		}

		private boolean matches(String name) {
			if (fileFilter.length() == 0)
				return true;
			for (String ending : fileFilter.split(","))
				if (name.toLowerCase(BA.cul).endsWith(ending.trim().toLowerCase(BA.cul)))
					return true;
			return false;
		}
	}
}
