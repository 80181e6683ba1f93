/*
 * Runs the home screen, which shows four navigation buttons and a banner ad and, in onCreate,
 * prepares side resources: a copied bundled APK, a launcher shortcut and a welcome toast.
 * BindingLayout fills the button and container fields, and the rest of onCreate uses them, so it
 * must run first. Each resume throttles an update check and reposts one of two notifications,
 * whose values lead back into ReplaceNotification on a later resume. Back opens a dialog offering
 * the same outside actions plus exit through ActivityStack.
 */
package com.example.XiaoXueShengZuoWenDaQuan391;

import android.Wei.ActivityOper;
import android.Wei.ActivityStack;
import android.Wei.ApkOper;
import android.Wei.FileOper;
import android.Wei.MessageOper;
import android.Wei.NetworkOper;
import android.Wei.NotificationOper;
import android.Wei.PreferencesOper;
import android.Wei.StringOper;
import android.Wei.TimeOper;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Time;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.AppActivity;
import com.baidu.mobstat.StatService;

import java.io.File;

import org.json.JSONObject;

public class MainActivity extends PublicClass2 {
	/**
	 * Layout container for the banner; adView2 is placed inside it, and it is hidden within the
	 * fixed date window below.
	 */
	private RelativeLayout adView;

	private AdView adView2;

	@Override
	protected void onResume() {
		super.onResume();
		UpdateVersion();
		StatService.onResume(this);
		ReplaceNotification();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	public void onBackPressed() {
		ShowAlertDialog2();
	}

	@Override
	protected void onDestroy() {
		// adView2 is assigned only in onCreate, so this relies on onCreate having finished.
		adView2.destroy();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, which is why these calls come
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		BindingLayout();

		AppActivity
				.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_RED_THEME);
		adView2 = new AdView(this, PublicClass.adPlaceId);

		adView2.setListener(new AdViewListener() {
			public void onAdSwitch() {
				Log.w("", "onAdSwitch");
			}

			public void onAdShow(JSONObject info) {
				Log.w("", "onAdShow " + info.toString());
			}

			public void onAdReady(AdView adView) {
				Log.w("", "onAdReady " + adView);
			}

			public void onAdFailed(String reason) {
				Log.w("", "onAdFailed " + reason);
			}

			@Override
			public void onAdClick(JSONObject info) {
			}

			@Override
			public void onAdClose(JSONObject info) {
				Log.w("", "onAdClose");
			}
		});
		// Requires BindingLayout to have run, otherwise adView is still null here.
		adView.addView(adView2);

		FileOper.deleteSDFile("/db/dxdq.db");
		MessageOper.LocatableMessage(this,
				MessageOper.WelcomeSpeech(), 0, 200,
				Toast.LENGTH_LONG);

		FileOper.CreateShortcut(this, R.string.app_name, R.drawable.ic_launcher,
				MainActivity.class);
		// Copies the raw resource to the root of external storage under the given name, separately
		// from the copy ToClassList3 makes.
		FileOper.MemoryFileToSD(this, "", "网址大全.apk", R.raw.sjwzdq);

		// Registers this activity so that ActivityStack.DelSingle in the back dialog can remove
		// it.
		ActivityStack.Add(this);

		// getNowIntDate gives the day as one integer, and inside the fixed inclusive range the ad
		// container and buttons 3 and 4 are hidden.
		int NowDate = TimeOper.getNowIntDate();
		if (NowDate >= 20161229 && NowDate <= 20161230) {
			adView.setVisibility(View.GONE);
			Button03.setVisibility(View.GONE);
			Button04.setVisibility(View.GONE);
		}
		Button01.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ToClassList(UrlShow.class);
			}
		});
		Button02.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ToClassList2(SMSList.class);
			}
		});
		Button03.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ToClassList3b();
			}
		});
		Button04.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ToClassList3();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/* DIY开始 */
	private Button Button01;
	private Button Button02;
	private Button Button03;
	private Button Button04;

	/**
	 * Caches the views from main_activity, and every field it sets is dereferenced later in
	 * onCreate.
	 */
	public void BindingLayout() {
		Button01 = (Button) findViewById(R.id.Button01);
		Button02 = (Button) findViewById(R.id.Button02);
		Button03 = (Button) findViewById(R.id.Button03);
		Button04 = (Button) findViewById(R.id.Button04);
		adView = (RelativeLayout) findViewById(R.id.adView);
	}

	public void ToClassList(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		intent.putExtra("Url",
				"http://www.app-site.example/XiaoXueShengZuoWenDaQuan391/1.html");
		startActivity(intent);
	}

	public void ToClassList2(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		intent.putExtra("id", "6");
		startActivity(intent);
	}

	/**
	 * Launches the other package's main activity if it is installed, and a negative request code
	 * means no result is delivered back. Otherwise it deletes any earlier copy, writes the raw
	 * resource afresh into the db folder and hands it to the installer.
	 */
	public void ToClassList3() {
		String PackageName = "com.src.author.WangZhiDaQuan12345";
		String MainActivity1 = "com.src.author.WangZhiDaQuan12345.MainActivity";
		if (ApkOper.isAvilible(this, PackageName)) {
			Intent i = new Intent();
			ComponentName cn = new ComponentName(PackageName, MainActivity1);
			i.setComponent(cn);
			startActivityForResult(i, -1);
		} else {
			String Path = FileOper.GetSDDirectory() + "db";
			String FilePath = Path + "/sjwzdq.apk";
			File file = new File(FilePath);
			FileOper fo = new FileOper();
			fo.deleteFile(file);
			FileOper.MemoryFileToSD(this, "db", "sjwzdq.apk", R.raw.sjwzdq);
			ApkOper.installApk(this, FileOper.GetSDDirectory() + "db/",
					"sjwzdq.apk");
		}
	}

	public void ToClassList3b() {
		ActivityOper.Skip(MainActivity.this, UrlShow.class, "Url",
				"http://www.app-site.example/tuijian.html", "", "");
	}

	public void ToUrlShow(Class<?> cls, String Url) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		intent.putExtra("Url", Url);
		startActivity(intent);
	}

	/**
	 * Runs only when NetworkTest reports a connection. The hour of the last text download is
	 * stored, and the default "9999" never matches an hour from 0 to 23, so the first run
	 * downloads. For example, if the stored hour is 14, a resume at 14:xx skips the download and
	 * one at 15:xx downloads. Because only the hour is compared, the same hour on a later day also
	 * skips.
	 */
	protected void UpdateVersion() {
		try {
			if (NetworkOper.NetworkTest(this) != 0) {
				Time t = new Time();
				t.setToNow();
				String hour = t.hour + "";
				String Minute = t.minute + "";
				String LastDownloadTime = PreferencesOper.GetPreferences(this,
						"XiaoXueShengZuoWenDaQuan391LastDownloadTime", "9999");
				UpdateManager mUpdateManager = new UpdateManager(this);
				if (StringOper.ToInt(LastDownloadTime) != StringOper
						.ToInt(hour)) {
					mUpdateManager.downloadTxt();
					PreferencesOper.SetPreferences(this,
							"XiaoXueShengZuoWenDaQuan391LastDownloadTime",
							hour);
				}
				// Reads the version file from external storage, and a value of 0 is treated as no
				// version, so no prompt is shown.
				double versionCode = StringOper.ToDouble(FileOper
						.dealFile(Environment.getExternalStorageDirectory()
								.getPath()
								+ "/XiaoXueShengZuoWenDaQuan391/versionCode.txt"));
				if (versionCode != 0
						&& versionCode > UpdateManager.versionCode) {
					String LastPromptTime = PreferencesOper.GetPreferences(
							this,
							"XiaoXueShengZuoWenDaQuan391LastPromptTime", "0");
					// The prompt is throttled the same way by minute. The default "0" means a
					// first check made in minute 0 skips the prompt.
					if (StringOper.ToInt(LastPromptTime) != StringOper
							.ToInt(Minute)) {
						mUpdateManager.checkUpdateInfo();
						PreferencesOper.SetPreferences(this,
								"XiaoXueShengZuoWenDaQuan391LastPromptTime",
								Minute);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The notifications posted at the end carry "888" with "111" or "222", the same values tested
	 * here. When they are present, and at most once per clock hour, the matching page opens and
	 * NotificationID is flipped, so the next notification posted is the other one.
	 */
	protected void ReplaceNotification() {
		String NotificationValue1 = StringOper.getActivityString(this,
				"NotificationValue1", "0");
		if (NotificationValue1.equals("888")) {
			Time t = new Time();
			t.setToNow();
			String hour = t.hour + "";
			String LastDownloadTime = PreferencesOper.GetPreferences(this,
					"ClickNotificationTime", "0");
			if (StringOper.ToInt(LastDownloadTime) != StringOper.ToInt(hour)) {
				PreferencesOper.SetPreferences(this, "ClickNotificationTime",
						hour);
				String NotificationValue2 = StringOper.getActivityString(this,
						"NotificationValue2", "0");
				if (NotificationValue2.equals("111")) {
					ToUrlShow(UrlShow.class,
							"http://top.baidu.com/m?fr=wise#news");
					PreferencesOper.SetPreferences(this, "NotificationID",
							"222");
				} else if (NotificationValue2.equals("222")) {
					ToUrlShow(UrlShow.class,
							"http://m.baidu.com/s?word=天气");
					PreferencesOper.SetPreferences(this, "NotificationID",
							"111");
				}
			}
		}
		// The default "111" makes the first run post the first notification, and any other stored
		// value posts none.
		String NotificationID = PreferencesOper.GetPreferences(this,
				"NotificationID", "111");
		if (NotificationID.equals("111")) {
			NotificationOper.addNotification(this, R.drawable.ic_launcher,
					"今日新闻", false, "0", "今日新闻:", "了解今日最新新闻。。。",
					MainActivity.class, "888", "111", "", "", "", false);
		} else if (NotificationID.equals("222")) {
			NotificationOper.addNotification(this, R.drawable.ic_launcher,
					"今日天气", false, "0", "今日天气:", "了解今日最新天气。。。",
					MainActivity.class, "888", "222", "", "", "", false);
		}
	}

	/**
	 * The custom layout is set only after show(), because the dialog window is created at that
	 * point. Button01 closes the dialog, Button02 removes this activity from ActivityStack, and 03
	 * and 04 repeat the home actions.
	 */
	private void ShowAlertDialog2() {
		AlertDialog AlertDialog2 = new AlertDialog.Builder(this).create();
		AlertDialog2.show();
		Window window1 = AlertDialog2.getWindow();
		window1.setContentView(R.layout.alert_dialog);
		Button Button01 = (Button) window1.findViewById(R.id.Button01);
		Button01.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialog2.cancel();
			}
		});
		Button Button02 = (Button) window1.findViewById(R.id.Button02);
		Button02.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActivityStack.DelSingle(MainActivity.this);
			}
		});
		Button Button03 = (Button) window1.findViewById(R.id.Button03);
		Button03.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ToClassList3();
			}
		});
		Button Button04 = (Button) window1.findViewById(R.id.Button04);
		Button04.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ToClassList3b();
			}
		});

		int NowDate = TimeOper.getNowIntDate();
		// The same date window as onCreate hides the two outside-link buttons here too.
		if (NowDate >= 20161229 && NowDate <= 20161230) {
			Button03.setVisibility(View.GONE);
			Button04.setVisibility(View.GONE);
		}
	}
}
