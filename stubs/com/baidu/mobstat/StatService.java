// 替身：统计服务，不收集也不发送任何数据。
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
	/**
	 * This does nothing, while Baidu's real StatService starts timing the page session here and
	 * ends it in onPause.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
