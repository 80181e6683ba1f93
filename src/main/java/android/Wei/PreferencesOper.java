/*
 * Stores and reads string settings in a private preferences file named after the app's package.
 */
package android.Wei;

import android.content.Context;
import android.content.SharedPreferences;

//字符串设置
public class PreferencesOper {
	private static SharedPreferences Preferences(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static String GetPreferences(Context context, String Name, String Default) {
		return Preferences(context).getString(Name, Default);
	}

	public static void SetPreferences(Context context, String Name, String Value) {
		// commit writes synchronously, so a read made right after it sees the new value; its
		// boolean result is ignored.
		Preferences(context).edit().putString(Name, Value).commit();
	}
}
