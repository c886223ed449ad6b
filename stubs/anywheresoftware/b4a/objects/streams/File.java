// Stand-in for the B4A runtime's File: the app's folders (the assets among them) and file copies.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import anywheresoftware.b4a.BA;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirDefaultExternal() {
		return BA.applicationContext.getExternalFilesDir(null).getAbsolutePath();
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	public static boolean Exists(String dir, String fileName) throws IOException {
		if (dir.equals(ASSETS))
			return Arrays.asList(BA.applicationContext.getAssets().list("")).contains(fileName);
		return new java.io.File(dir, fileName).exists();
	}

	/** Reads a file, or an asset when dir is getDirAssets(). */
	public static InputStream OpenInputStream(String dir, String fileName) throws IOException {
		if (dir.equals(ASSETS))
			return BA.applicationContext.getAssets().open(fileName);
		return new java.io.FileInputStream(new java.io.File(dir, fileName));
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		InputStream in = OpenInputStream(dirSource, fileSource);
		try {
			OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget));
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;)
					out.write(buffer, 0, n);
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.stream = new FileOutputStream(new java.io.File(dir, fileName), append);
		return w;
	}

	public static class OutputStreamWrapper {
		private OutputStream stream;

		public OutputStream getObject() {
			return stream;
		}

		public void Close() throws IOException {
			stream.close();
		}
	}
}
