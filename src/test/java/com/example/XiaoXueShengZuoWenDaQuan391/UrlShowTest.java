/*
 * Robolectric tests for UrlShow, the WebView page that takes its address from the Url extra. Show
 * builds it from an intent. Web returns the shadow of its WebView, through which the tests read
 * loaded URLs, navigation counts, the client and the download listener. Page points at a closed
 * local port, so nothing is fetched.
 */
package com.example.XiaoXueShengZuoWenDaQuan391;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Wei.PreferencesOper;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class UrlShowTest {
	/**
	 * Port 9 has no service, so loads never reach a real server.
	 */
	private static final String Page = "http://127.0.0.1:9/1.html";

	@Before
	public void setUp() {
		MainActivityTest.Prepare();
	}

	private UrlShow Show(String Url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlShow.class).putExtra("Url", Url);
		return Robolectric.buildActivity(UrlShow.class, intent).setup().get();
	}

	private ShadowWebView Web(UrlShow show) {
		return shadowOf((WebView) show.findViewById(R.id.webView1));
	}

	@Test
	public void buttonsDriveThePage() {
		UrlShow show = Show(Page);
		ShadowWebView web = Web(show);
		assertEquals(Page, web.getLastLoadedUrl());
		// Two history entries give back and forward something to move through.
		web.pushEntryToHistory(Page);
		web.pushEntryToHistory("http://127.0.0.1:9/2.html");
		show.findViewById(R.id.button1).performClick();
		show.findViewById(R.id.button2).performClick();
		show.findViewById(R.id.button3).performClick();
		// button1 goes back, button2 goes forward and button3 reloads, each exactly once.
		assertEquals(1, web.getGoBackInvocations());
		assertEquals(1, web.getGoForwardInvocations());
		assertEquals(1, web.getReloadInvocations());
		show.findViewById(R.id.button4).performClick();
		// button4 loads a fixed search page.
		assertEquals("http://m.baidu.com/s?word=风云榜", web.getLastLoadedUrl());
	}

	@Test
	public void telLinksGoToSystemAndFinishedPageIsSaved() {
		UrlShow show = Show(Page);
		WebView webView = (WebView) show.findViewById(R.id.webView1);
		WebViewClient client = Web(show).getWebViewClient();
		// Ordinary http links return false and load inside the WebView without starting an
		// activity.
		assertFalse(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1:9/2.html"));
		assertNull(shadowOf(show).getNextStartedActivity());
		// tel links return true and go to the system as ACTION_VIEW.
		assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));
		Intent dial = shadowOf(show).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());

		client.onPageFinished(webView, Page);
		// onPageFinished saves the finished URL under the CurrentURL preference and leaves network
		// images unblocked.
		assertEquals(Page, PreferencesOper.GetPreferences(show, "CurrentURL", ""));
		assertFalse(webView.getSettings().getBlockNetworkImage());

		// Downloads are handed to the system with the same URL.
		Web(show).getDownloadListener().onDownloadStart("http://127.0.0.1:9/a.apk", "", "", "", 0);
		assertEquals("http://127.0.0.1:9/a.apk", shadowOf(show).getNextStartedActivity().getDataString());
	}

	@Test
	public void markedUrlLoadsWithoutClient() {
		// The marker suffix is stripped before loading, and no WebViewClient is set.
		UrlShow show = Show(Page + "*NotPracticalWebView");
		assertEquals(Page, Web(show).getLastLoadedUrl());
		assertNull(Web(show).getWebViewClient());
	}

	@Test
	public void noNetworkGuidesTheUser() {
		Show(Page);
		// With the default network present, no toast appears.
		assertEquals(0, ShadowToast.shownToastCount());
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		// After the active network is cleared, opening the page shows the warning toast.
		Show(Page);
		assertEquals("没有可用的网络，请检查网络设置。", ShadowToast.getTextOfLatestToast());
	}
}
