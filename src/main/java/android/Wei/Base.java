/*
 * Turns stored values into display text with the platform's Uri.decode.
 */
package android.Wei;

import android.net.Uri;

//存储值转为显示文字
public class Base {
	//百分号编码（UTF-8）解码，普通文字原样返回
	public static String decode(String Value) {
		return Uri.decode(Value);
	}
}
