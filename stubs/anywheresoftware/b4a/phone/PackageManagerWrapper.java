// Stand-in for the B4A Phone library's PackageManagerWrapper over android's PackageManager.
package anywheresoftware.b4a.phone;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class PackageManagerWrapper {
	private final PackageManager pm = BA.applicationContext.getPackageManager();

	public String GetApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
		return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
	}

	public String GetVersionName(String packageName) throws PackageManager.NameNotFoundException {
		return pm.getPackageInfo(packageName, 0).versionName;
	}
}
