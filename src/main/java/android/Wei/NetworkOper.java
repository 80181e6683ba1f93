/*
 * Classifies the active network as none, WiFi or other, and shows a warning toast only when none
 * is connected.
 */
package android.Wei;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

//网络
public class NetworkOper {
	//0 没有网络，1 WiFi，2 其它网络
	public static int NetworkTest(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network the info is null; a network that exists but is not connected also
		// counts as none.
		if (info == null || !info.isConnected()) {
			return 0;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}

	//没有网络时提示用户
	public static void GuideTheUser(Context context, int Duration, int X, int Y) {
		if (NetworkTest(context) == 0) {
			// The argument order differs: this method takes Duration, X, Y, while LocatableMessage
			// takes X, Y, Duration.
			MessageOper.LocatableMessage(context, "没有可用的网络，请检查网络设置。", X, Y, Duration);
		}
	}
}
