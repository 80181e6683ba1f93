/*
 * Checks whether a package is installed by asking the package manager for its info, and hands an
 * APK file on storage to the system's viewer for installation.
 */
package android.Wei;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

//安装包
public class ApkOper {
	//包名为PackageName的程序是否已安装
	public static boolean isAvilible(Context context, String PackageName) {
		try {
			// A missing package throws NameNotFoundException, which becomes false; flags 0 asks
			// for no extra detail.
			context.getPackageManager().getPackageInfo(PackageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	//交给系统安装Path下的FileName
	public static void installApk(Context context, String Path, String FileName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Path and FileName are joined as they are, so Path needs its trailing slash;
		// GetSDDirectory supplies one.
		intent.setDataAndType(Uri.fromFile(new File(Path + FileName)), "application/vnd.android.package-archive");
		// NEW_TASK lets a context that is not an activity start the installer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
