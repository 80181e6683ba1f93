/*
 * Posts a notification whose tap starts cls with five string extras under fixed names. Its id is
 * the ID string parsed by StringOper.ToInt.
 */
package android.Wei;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

//通知栏
public class NotificationOper {
	//发出编号为ID的通知，点击打开cls并带上NotificationValue1至5
	public static void addNotification(Context context, int Icon, String TickerText, boolean Sound, String ID,
			String Title, String Text, Class<?> cls, String Value1, String Value2, String Value3, String Value4,
			String Value5, boolean Ongoing) {
		Intent intent = new Intent(context, cls);
		// All five extras are always put, even when null, so the started activity sees the same
		// keys every time.
		intent.putExtra("NotificationValue1", Value1);
		intent.putExtra("NotificationValue2", Value2);
		intent.putExtra("NotificationValue3", Value3);
		intent.putExtra("NotificationValue4", Value4);
		intent.putExtra("NotificationValue5", Value5);
		// Request code 0, with no differing data, means every notification for the same cls shares
		// one PendingIntent. FLAG_UPDATE_CURRENT replaces its extras, so tapping an older
		// notification delivers the newest values.
		PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// An ongoing notification stays after a tap; any other is removed when tapped.
		Notification.Builder builder = new Notification.Builder(context).setSmallIcon(Icon).setTicker(TickerText)
				.setContentTitle(Title).setContentText(Text).setContentIntent(pi).setOngoing(Ongoing)
				.setAutoCancel(!Ongoing);
		if (Sound) {
			builder.setDefaults(Notification.DEFAULT_SOUND);
		}
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// A non-numeric ID becomes 0, and posting an id that is already showing replaces that
		// notification.
		nm.notify(StringOper.ToInt(ID), builder.build());
	}
}
