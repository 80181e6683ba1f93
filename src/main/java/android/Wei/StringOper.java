/*
 * Parses numbers leniently and reads string extras from an activity's launch intent, falling back
 * to defaults.
 */
package android.Wei;

import android.app.Activity;
import android.os.Bundle;

//字符串
public class StringOper {
	//不是数字返回0
	public static int ToInt(String Value) {
		try {
			// Surrounding spaces are trimmed, and null or bad text is caught: " 42 " gives 42,
			// "4.2" gives 0.
			return Integer.parseInt(Value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static double ToDouble(String Value) {
		try {
			// Same rule as ToInt: " 2.5 " gives 2.5, while null or "abc" gives 0.
			return Double.parseDouble(Value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static boolean equals(String Value1, String Value2) {
		// Null-safe: two nulls are equal, and null is never equal to a string.
		return Value1 == null ? Value2 == null : Value1.equals(Value2);
	}

	//界面传来的值，没有时返回Default
	public static String getActivityString(Activity activity, String Name, String Default) {
		Bundle extras = activity.getIntent().getExtras();
		// An intent with no extras at all gives a null bundle, which is checked here.
		String Value = extras == null ? null : extras.getString(Name);
		return Value == null ? Default : Value;
	}

	public static String getListActivityString(Activity activity, String Name, String Default) {
		return getActivityString(activity, Name, Default);
	}

	public static int getListActivityString(Activity activity, String Name, int Default) {
		// Default goes through text and back. With no extra, Default 5 becomes "5" and then 5; an
		// extra that is not a number gives 0, not Default.
		return ToInt(getActivityString(activity, Name, Default + ""));
	}
}
