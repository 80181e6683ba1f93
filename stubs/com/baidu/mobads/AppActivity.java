// 替身：广告服务的落地页设置，不做任何事。
package com.baidu.mobads;

public class AppActivity {
	public enum ActionBarColorTheme {
		ACTION_BAR_RED_THEME
	}

	/**
	 * Empty in this stub, unlike the ad SDK, which sets the landing page action bar theme.
	 */
	public static void setActionBarColorTheme(ActionBarColorTheme colorTheme) {
	}
}
