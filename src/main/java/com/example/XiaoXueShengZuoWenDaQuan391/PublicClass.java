/*
 * Holds the shared constants, the database directory and file name and the ad placement id that
 * MainActivity uses for its banner.
 */
package com.example.XiaoXueShengZuoWenDaQuan391;

import android.app.ListActivity;

public class PublicClass extends ListActivity{
	public static final String DatabaseFileDirectory = "/XiaoXueShengZuoWenDaQuan391/";
	public static final String DatabaseFileName = "xiaoxueshuxuegongshidaquan231.db";

	public static final String adPlaceId = "YOUR_AD_PLACE_ID";


}
