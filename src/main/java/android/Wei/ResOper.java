/*
 * Looks up a resource id by name, type and package through the Resources table.
 */
package android.Wei;

import android.content.Context;

//资源
public class ResOper {
	//按名字找资源id，没有返回0
	public static int getResourceId(Context context, String Name, String Type, String PackageName) {
		return context.getResources().getIdentifier(Name, Type, PackageName);
	}
}
