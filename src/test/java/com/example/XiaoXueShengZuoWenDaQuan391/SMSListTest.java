/*
 * Robolectric tests for the essay list SMSList and the essay page SMSShow, reached either from
 * MainActivity's Button02 or from explicit intents. The helpers chain the flow. OpenList clicks
 * through the main screen, and Open checks an intent's target class before building the activity
 * from it. Rows reads each adapter row's title, and Tap clicks a list row and returns the intent
 * it started. Prepare fixes the clock and the update server as in MainActivityTest.
 */
package com.example.XiaoXueShengZuoWenDaQuan391;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Wei.FileOper;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SMSListTest {
	@Before
	public void setUp() {
		MainActivityTest.Prepare();
	}

	//从主界面Button02打开列表
	private SMSList OpenList() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.Button02).performClick();
		return Open(SMSList.class, shadowOf(main).getNextStartedActivity());
	}

	/**
	 * The target class is asserted first, so a wrong target fails before any activity is built.
	 */
	private <T extends Activity> T Open(Class<T> cls, Intent intent) {
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private List<String> Rows(SMSList list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getListAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is a map whose "TextView03" entry holds the title text.
			rows.add((String) ((Map<?, ?>) adapter.getItem(i)).get("TextView03"));
		}
		return rows;
	}

	/**
	 * Clicks a row with a null view, using the position as the row id, and returns the intent that
	 * was started.
	 */
	private Intent Tap(Activity activity, int position) {
		((SMSList) activity).getListView().performItemClick(null, position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void listShowsClassThreeEssaysInOrder() throws Exception {
		SMSList list = OpenList();
		// Four essays come first, then two fixed rows for other features and the web helper.
		assertEquals(Arrays.asList("、我的妈妈", "、美丽的秋天", "、难忘的一天", "、我家的小猫", "、其它功能", "、上网助手"), Rows(list));
		assertEquals(R.drawable.expand, ((Map<?, ?>) list.getListAdapter().getItem(0)).get("ImageView01"));
		// Opening the list exports its database to storage.
		assertTrue(new File(FileOper.GetSDDirectory() + "XiaoXueShengZuoWenDaQuan391/xiaoxueshuxuegongshidaquan231.db").exists());

		// Row 4 opens the recommendation page and row 5 starts the installer.
		assertEquals("http://www.recommend-site.example/tuijian.html", Tap(list, 4).getStringExtra("Url"));
		MainActivityTest.AssertInstallerStarted(Tap(list, 5));
		list.onBackPressed();
		assertTrue(list.isFinishing());
	}

	@Test
	public void searchFindsKeywordInText() {
		SMSList list = OpenList();
		((EditText) list.findViewById(R.id.ETSearch)).setText("");
		// An empty keyword on the refresh button only shows a toast and starts nothing.
		list.findViewById(R.id.shuaxinButton).performClick();
		assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(list).getNextStartedActivity());

		((EditText) list.findViewById(R.id.ETSearch)).setText("风筝");
		// A keyword opens a new SMSList with the matches, and the two fixed rows stay at the end.
		list.findViewById(R.id.searchButton).performClick();
		assertEquals("当前搜索的是风筝", ShadowToast.getTextOfLatestToast());
		SMSList found = Open(SMSList.class, shadowOf(list).getNextStartedActivity());
		assertEquals(Arrays.asList("、难忘的一天", "、其它功能", "、上网助手"), Rows(found));
	}

	@Test
	public void descendingOrderReversesList() {
		Intent intent = new Intent().setClassName("com.example.XiaoXueShengZuoWenDaQuan391", SMSList.class.getName());
		// Built without MainActivity; order=desc reverses the essays, which is checked on the
		// first four rows.
		SMSList list = Open(SMSList.class, intent.putExtra("order", "desc"));
		assertEquals(Arrays.asList("、我家的小猫", "、难忘的一天", "、美丽的秋天", "、我的妈妈"), Rows(list).subList(0, 4));
	}

	@Test
	public void essayPageShowsRow() throws Exception {
		SMSList list = OpenList();
		// Row 2 is the third essay.
		SMSShow show = Open(SMSShow.class, Tap(list, 2));
		// The title is the essay title followed by --小学生作文大全.
		assertEquals("难忘的一天--小学生作文大全", show.getTitle().toString());
		assertTrue(((TextView) show.findViewById(R.id.ContentTV)).getText().toString().contains("放风筝"));
		ImageView logo = (ImageView) show.findViewById(R.id.imageView1);
		assertEquals(View.VISIBLE, logo.getVisibility());
		// For this row the logo shows drawable jxtk1.
		assertEquals(R.drawable.jxtk1, shadowOf(logo.getDrawable()).getCreatedFromResId());

		show.findViewById(R.id.Button03).performClick();
		assertEquals("http://www.recommend-site.example/tuijian.html", shadowOf(show).getNextStartedActivity().getStringExtra("Url"));
		show.findViewById(R.id.Button04).performClick();
		MainActivityTest.AssertInstallerStarted(shadowOf(show).getNextStartedActivity());
		show.onBackPressed();
		assertTrue(show.isFinishing());

		show = Open(SMSShow.class, Tap(list, 3));
		// For row 3 the logo is hidden with GONE.
		assertEquals(View.GONE, show.findViewById(R.id.imageView1).getVisibility());
	}
}
