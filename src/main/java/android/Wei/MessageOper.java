/*
 * Shows toasts anchored to the top of the screen and picks a greeting from the device's local
 * hour.
 */
package android.Wei;

import android.content.Context;
import android.text.format.Time;
import android.view.Gravity;
import android.widget.Toast;

//提示信息
public class MessageOper {
	//在(X,Y)处水平居中显示提示，Duration为Toast.LENGTH_SHORT或LENGTH_LONG
	public static void LocatableMessage(Context context, String Text, int X, int Y, int Duration) {
		Toast toast = Toast.makeText(context, Text, Duration);
		// The anchor is the top edge, centred horizontally; X and Y are offsets from that anchor.
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, X, Y);
		toast.show();
	}

	//按当前时刻问好
	public static String WelcomeSpeech() {
		Time t = new Time();
		t.setToNow();
		String Speech;
		// Hour bands are 0–5, 6–8, 9–11, 12–13, 14–17 and 18–23. For example, hour 10 fails the
		// first two tests and gives 上午好.
		if (t.hour < 6) {
			Speech = "凌晨好";
		} else if (t.hour < 9) {
			Speech = "早上好";
		} else if (t.hour < 12) {
			Speech = "上午好";
		} else if (t.hour < 14) {
			Speech = "中午好";
		} else if (t.hour < 18) {
			Speech = "下午好";
		} else {
			Speech = "晚上好";
		}
		return Speech + "，欢迎使用！";
	}
}
