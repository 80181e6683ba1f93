/*
 * Robolectric tests for MainActivity and the helpers it calls: greeting toast, launcher shortcut
 * and resource export, buttons, exit dialog, notifications, and the update check against a local
 * HttpServer. Prepare runs before each test here and in SMSListTest and UrlShowTest. It fixes the
 * simulated clock and points UpdateServer at a closed local port, so no outside server is reached.
 * RawBytes, SDBytes and AssertInstallerStarted are static so the other test classes can share
 * them. UpdateDialog stores the activity it builds in the field main, which
 * updateOfferedForNewerVersionOnly then reads.
 */
package com.example.XiaoXueShengZuoWenDaQuan391;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Wei.FileOper;
import android.Wei.MessageOper;
import android.Wei.PreferencesOper;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.mobads.AdView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private Application app;
	/**
	 * Set only by UpdateDialog, so a test can reach the activity behind the returned dialog.
	 */
	private MainActivity main;

	@Before
	public void setUp() {
		// Prepare can run before the field is set because SetPreferences fetches the application
		// itself.
		Prepare();
		app = RuntimeEnvironment.getApplication();
	}

	//上午10:30；更新服务器指向本机没有服务的端口
	static void Prepare() {
		// Day 16 at 10:30; callers of SetTime use later days so that the clock only moves forward.
		SetTime(16, 10);
		PreferencesOper.SetPreferences(RuntimeEnvironment.getApplication(), "UpdateServer", "http://127.0.0.1:9/");
	}

	//模拟时钟只能向前拨
	static void SetTime(int day, int hour) {
		// The minute is always 30; only the day and hour vary.
		SystemClock.setCurrentTimeMillis(new GregorianCalendar(2026, 11, day, hour, 30).getTimeInMillis());
	}

	static byte[] RawBytes(int id) throws Exception {
		InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(id);
		// The raw resource is read in full so it can be compared byte for byte with an exported
		// file.
		byte[] bytes = in.readAllBytes();
		in.close();
		return bytes;
	}

	/**
	 * A missing file throws here and fails the test.
	 */
	static byte[] SDBytes(String name) throws Exception {
		return Files.readAllBytes(new File(FileOper.GetSDDirectory() + name).toPath());
	}

	private MainActivity Main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Notification LatestNotification() {
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Exactly one notification must be showing, so each new one has to replace the previous
		// one.
		assertEquals(1, shadowOf(nm).size());
		return shadowOf(nm).getNotification(0);
	}

	//检查启动了安装程序，安装的是SD卡上导出的db/sjwzdq.apk
	static void AssertInstallerStarted(Intent intent) throws Exception {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("application/vnd.android.package-archive", intent.getType());
		assertEquals(FileOper.GetSDDirectory() + "db/sjwzdq.apk", intent.getData().getPath());
		// The exported file must match the raw resource byte for byte, so a stale or partial copy
		// fails.
		assertArrayEquals(RawBytes(R.raw.sjwzdq), SDBytes("db/sjwzdq.apk"));
	}

	@Test
	public void mainScreenGreetsAndPrepares() throws Exception {
		// An empty db/dxdq.db is made before launch so the test can see MainActivity remove it.
		File old = new File(FileOper.GetSDDirectory() + "db/dxdq.db");
		old.getParentFile().mkdirs();
		old.createNewFile();
		MainActivity main = Main();

		assertEquals("作文大全", ((Button) main.findViewById(R.id.Button02)).getText().toString());
		// The first child of the adView layout must be the ad library's AdView.
		assertTrue(((RelativeLayout) main.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
		assertFalse(old.exists());
		Toast toast = ShadowToast.getLatestToast();
		assertEquals("上午好，欢迎使用！", ShadowToast.getTextOfLatestToast());
		// The toast sits 200 below the top and is centred horizontally.
		assertEquals(200, toast.getYOffset());
		assertEquals(Gravity.CENTER_HORIZONTAL, toast.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

		// The shortcut request is the first broadcast sent.
		Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("小学生作文大全", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent open = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
		Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		// The icon is compared by resource name, which is what ShortcutIconResource stores.
		assertEquals(app.getResources().getResourceName(R.drawable.ic_launcher), icon.resourceName);
		// Launch also exports the same raw APK to 网址大全.apk at the storage root.
		assertArrayEquals(RawBytes(R.raw.sjwzdq), SDBytes("网址大全.apk"));

		RoboMenu menu = new RoboMenu(main);
		// onCreateOptionsMenu must return true for the menu to show.
		assertTrue(main.onCreateOptionsMenu(menu));
		assertEquals("设置", menu.findItem(R.id.action_settings).getTitle().toString());
	}

	@Test
	public void welcomeSpeechFollowsTheHour() {
		String[] speeches = { "凌晨好", "早上好", "中午好", "下午好", "晚上好" };
		// Each hour sits on a band edge: 5 is the last hour of 凌晨, 6 starts 早上, 13 is the last of
		// 中午, 17 the last of 下午, and 18 starts 晚上. 上午 is covered at 10:30 in
		// mainScreenGreetsAndPrepares.
		int[] hours = { 5, 6, 13, 17, 18 };
		for (int i = 0; i < hours.length; i++) {
			// Days 17 to 21 keep each setting later than the one before and later than setUp's day
			// 16; for example, hour 5 on day 17 comes after 10:30 on day 16.
			SetTime(17 + i, hours[i]);
			assertEquals(speeches[i] + "，欢迎使用！", MessageOper.WelcomeSpeech());
		}
	}

	@Test
	public void buttonsOpenOnlineEssaysAndRecommendations() {
		MainActivity main = Main();
		// Button01 and Button03 both start UrlShow and pass the page in the Url extra.
		main.findViewById(R.id.Button01).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(UrlShow.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://www.app-site.example/XiaoXueShengZuoWenDaQuan391/1.html", intent.getStringExtra("Url"));
		main.findViewById(R.id.Button03).performClick();
		intent = shadowOf(main).getNextStartedActivity();
		assertEquals(UrlShow.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://www.app-site.example/tuijian.html", intent.getStringExtra("Url"));
	}

	@Test
	public void companionAppIsInstalledOrStarted() throws Exception {
		// Three junk bytes are written to the export path first, so the later byte check proves
		// the export overwrote them.
		File stale = new File(FileOper.GetSDDirectory() + "db/sjwzdq.apk");
		stale.getParentFile().mkdirs();
		Files.write(stale.toPath(), new byte[] { 1, 2, 3 });
		MainActivity main = Main();
		main.findViewById(R.id.Button04).performClick();
		AssertInstallerStarted(shadowOf(main).getNextStartedActivity());

		PackageInfo companion = new PackageInfo();
		companion.packageName = "com.src.author.WangZhiDaQuan12345";
		// Registers the companion package with the shadow package manager; the same button then
		// starts that app's MainActivity instead of the installer.
		shadowOf(app.getPackageManager()).installPackage(companion);
		main.findViewById(R.id.Button04).performClick();
		assertEquals("com.src.author.WangZhiDaQuan12345.MainActivity",
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	private View DialogButton(int id) {
		// The dialog's buttons live in its own layout, so they are found by id through its window.
		return ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(id);
	}

	@Test
	public void backOpensExitDialog() throws Exception {
		MainActivity main = Main();
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Button01 dismisses the dialog and leaves the activity running.
		DialogButton(R.id.Button01).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		// A fresh dialog is opened, and DialogButton always reads the latest dialog, so the next
		// three clicks act on this one.
		main.onBackPressed();
		DialogButton(R.id.Button03).performClick();
		AssertInstallerStarted(shadowOf(main).getNextStartedActivity());
		DialogButton(R.id.Button04).performClick();
		assertEquals("http://www.app-site.example/tuijian.html", shadowOf(main).getNextStartedActivity().getStringExtra("Url"));
		DialogButton(R.id.Button02).performClick();
		// Button02 finishes the activity.
		assertTrue(main.isFinishing());
	}

	@Test
	public void notificationOpensItsPageOnceAnHour() {
		Main();
		// Launch posts the first notification; LatestNotification also checks that only one is
		// showing.
		Notification news = LatestNotification();
		assertEquals("今日新闻:", news.extras.getString(Notification.EXTRA_TITLE));
		// getSavedIntent gives the intent the PendingIntent wraps, which carries the
		// NotificationValue extras.
		Intent tap = shadowOf(news.contentIntent).getSavedIntent();
		assertEquals("888", tap.getStringExtra("NotificationValue1"));
		assertEquals("111", tap.getStringExtra("NotificationValue2"));

		// Launching MainActivity with the tapped intent makes it open the page and post the next
		// notification in place of the first.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(UrlShow.class.getName(), page.getComponent().getClassName());
		assertEquals("http://top.baidu.com/m?fr=wise#news", page.getStringExtra("Url"));
		assertEquals("今日天气:", LatestNotification().extras.getString(Notification.EXTRA_TITLE));
		assertEquals("222", shadowOf(LatestNotification().contentIntent).getSavedIntent().getStringExtra("NotificationValue2"));

		// The same intent again, with the simulated clock unchanged, starts nothing.
		main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	//本机更新服务器上放着版本号Version，主界面两次恢复后是否提示更新
	private AlertDialog UpdateDialog(String Version, boolean Network) throws Exception {
		AtomicInteger requests = new AtomicInteger();
		// Port 0 lets the system pick a free port; the handler counts requests and answers with
		// Version as the body.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/XiaoXueShengZuoWenDaQuan391/versionCode.txt", exchange -> {
			requests.incrementAndGet();
			byte[] body = Version.getBytes();
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		try {
			// UpdateServer now points at this server, with the trailing slash that the file name
			// needs.
			PreferencesOper.SetPreferences(app, "UpdateServer",
					"http://127.0.0.1:" + server.getAddress().getPort() + "/XiaoXueShengZuoWenDaQuan391/");
			if (!Network) {
				// Clearing the active network makes NetworkTest report none.
				shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
			}
			ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
			main = controller.get();
			File txt = new File(FileOper.GetSDDirectory() + "XiaoXueShengZuoWenDaQuan391/versionCode.txt");
			// Polls up to 100 times at 100 ms, about ten seconds, for the background download to
			// land; without network it does not wait.
			for (int i = 0; i < 100 && Network && !FileOper.dealFile(txt.getPath()).equals(Version); i++) {
				Thread.sleep(100);
			}
			// With no network there is no file, so dealFile returns "".
			assertEquals(Network ? Version : "", FileOper.dealFile(txt.getPath()));
			// Pausing and resuming runs the activity's resume step a second time, now with the
			// file in place.
			controller.pause().resume();
			// The count shows that resuming did not download again and that no request is made
			// offline.
			assertEquals(Network ? 1 : 0, requests.get());
			// Null when no dialog was shown.
			return ShadowAlertDialog.getLatestAlertDialog();
		} finally {
			// The server is stopped at once even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void updateOfferedForNewerVersionOnly() throws Exception {
		// The server reports "2", and a dialog is expected.
		AlertDialog dialog = UpdateDialog("2", true);
		assertEquals("发现新版本，是否下载？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs work posted to the main looper so that the started activity is recorded.
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(main).getNextStartedActivity();
		// The APK URL is the server base plus the app's APK name.
		assertTrue(download.getDataString().endsWith("/XiaoXueShengZuoWenDaQuan391/XiaoXueShengZuoWenDaQuan391.apk"));
	}

	@Test
	public void noUpdateForSameVersion() throws Exception {
		// The server reports "1", and no dialog may appear.
		assertNull(UpdateDialog("1", true));
	}

	@Test
	public void noUpdateCheckWithoutNetwork() throws Exception {
		// With the network off there is no request and no dialog.
		assertNull(UpdateDialog("2", false));
	}
}
