/*
 * Runs MainActivity once under Robolectric and prints what a user would see: app name, the four
 * button labels, the greeting toast, broadcasts, the exported APK size, menu titles and posted
 * notifications. It then waits for the background version download from the local update server
 * set below. Finally it resumes the activity to report whether an update is offered.
 */
package com.example.XiaoXueShengZuoWenDaQuan391;

import static org.robolectric.Shadows.shadowOf;

import android.Wei.FileOper;
import android.Wei.PreferencesOper;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MenuItem;
import android.widget.Button;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

//启动程序：在Robolectric里打开主界面，打印界面上的内容（README里的命令运行它）
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		// Moves the simulated clock to real time so the greeting matches the actual hour.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		Context app = RuntimeEnvironment.getApplication();
		// With nothing listening on port 8000, the download fails silently and no dialog appears.
		PreferencesOper.SetPreferences(app, "UpdateServer", "http://127.0.0.1:8000/XiaoXueShengZuoWenDaQuan391/");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		System.out.println("== " + activity.getString(R.string.app_name) + " ==");
		for (int id : new int[] { R.id.Button01, R.id.Button02, R.id.Button03, R.id.Button04 }) {
			System.out.println("按钮: " + ((Button) activity.findViewById(id)).getText());
		}
		System.out.println("提示: " + ShadowToast.getTextOfLatestToast());
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			System.out.println("广播: " + intent.getAction() + " " + intent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		}
		File apk = new File(FileOper.GetSDDirectory() + "网址大全.apk");
		// length is 0 when the file does not exist.
		System.out.println("SD卡: " + apk.getName() + " " + apk.length() + " 字节");
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// Prints every menu item, not only the settings one.
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			System.out.println("菜单: " + item.getTitle());
		}
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Prints the title and text of each notification still posted.
		for (Notification n : shadowOf(nm).getAllNotifications()) {
			System.out.println("通知: " + n.extras.getString(Notification.EXTRA_TITLE) + " "
					+ n.extras.getString(Notification.EXTRA_TEXT));
		}
		Thread.sleep(2000);//等后台下载versionCode.txt，再恢复一次
		controller.pause().resume();
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		// A null latest dialog means no update was offered.
		System.out.println("更新: " + (update == null ? "已是最新版本" : shadowOf(update).getMessage()));
	}
}
