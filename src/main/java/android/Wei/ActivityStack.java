/*
 * Keeps a static list of activities: callers register with Add, and DelSingle finishes an activity
 * before dropping it from the list.
 */
package android.Wei;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

//打开的界面
public class ActivityStack {
	/**
	 * Static, so it lasts as long as the process and keeps a reference to every registered
	 * activity.
	 */
	private static List<Activity> Activities = new ArrayList<Activity>();

	public static void Add(Activity activity) {
		Activities.add(activity);
	}

	//关闭一个界面并移出
	public static void DelSingle(Activity activity) {
		activity.finish();
		Activities.remove(activity);
	}
}
