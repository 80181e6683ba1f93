/*
 * Reads the installed version code, fetches the server's version file to storage on a background
 * thread, and offers a download dialog. The server base is read from the UpdateServer preference
 * each time it is needed, so tests can point it at a local server. downloadTxt returns before the
 * file exists; reading the file and deciding to call checkUpdateInfo is left to the caller.
 */
package com.example.XiaoXueShengZuoWenDaQuan391;

import android.Wei.FileOper;
import android.Wei.PreferencesOper;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

//版本更新：服务器上的versionCode.txt记着最新版本号
public class UpdateManager {
	//已安装的版本号，取自AndroidManifest.xml
	public static int versionCode = 0;

	private Context mContext;

	public UpdateManager(Context context) {
		mContext = context;
		try {
			// versionCode is static and overwritten by each construction; if the lookup throws, it
			// keeps its last value, which is 0 at first.
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
		}
	}

	//更新服务器地址，设置UpdateServer可改，以/结尾
	private String UpdateServer() {
		return PreferencesOper.GetPreferences(mContext, "UpdateServer",
				"http://www.app-site.example/XiaoXueShengZuoWenDaQuan391/");
	}

	//后台下载versionCode.txt到SD卡
	public void downloadTxt() {
		// The URL is built on the calling thread, so the preference value at call time is used.
		final String Url = UpdateServer() + "versionCode.txt";
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(Url).openConnection();
					// Connect and read each get ten seconds; any exception ends the thread without
					// a message.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					FileOper.StreamToFile(conn.getInputStream(), new File(FileOper.GetSDDirectory()
							+ "XiaoXueShengZuoWenDaQuan391/versionCode.txt"));
				} catch (Exception e) {
				}
			}
		}).start();
	}

	//提示下载新版本
	public void checkUpdateInfo() {
		final String ApkUrl = UpdateServer() + "XiaoXueShengZuoWenDaQuan391.apk";
		// The dialog is shown without comparing versions here. 下载 opens the APK URL in a viewer,
		// and the negative button only dismisses.
		new AlertDialog.Builder(mContext).setTitle("版本更新").setMessage("发现新版本，是否下载？")
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApkUrl)));
					}
				}).setNegativeButton("以后再说", null).show();
	}
}
