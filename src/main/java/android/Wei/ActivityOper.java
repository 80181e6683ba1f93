/*
 * Builds an explicit Intent for cls, adds each named string extra, and starts it through the given
 * context.
 */
package android.Wei;

import android.content.Context;
import android.content.Intent;

//界面跳转
public class ActivityOper {
	//带上两个附加值（名为空的不带）跳转到cls
	public static void Skip(Context context, Class<?> cls, String Name1, String Value1, String Name2, String Value2) {
		Intent intent = new Intent();
		intent.setClass(context, cls);
		// An empty name adds nothing; if both names are the same, the second value overwrites the
		// first.
		if (Name1.length() > 0) {
			intent.putExtra(Name1, Value1);
		}
		if (Name2.length() > 0) {
			intent.putExtra(Name2, Value2);
		}
		context.startActivity(intent);
	}
}
