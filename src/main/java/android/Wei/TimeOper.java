/*
 * Packs today's local date into one int.
 */
package android.Wei;

import android.text.format.Time;

//时间
public class TimeOper {
	//今天，如20161229
	public static int getNowIntDate() {
		Time t = new Time();
		t.setToNow();
		// Time.month starts at 0, hence the +1.
		return t.year * 10000 + (t.month + 1) * 100 + t.monthDay;
	}
}
