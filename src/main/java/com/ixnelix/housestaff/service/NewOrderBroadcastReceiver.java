/*
 * Posts a local new-order notification for any broadcast it receives, without reading the intent's
 * data. The title is the app name, the ticker and text come from string resources, and the sound
 * is the raw neworder resource. Tapping the notification opens MainActivity. Vibration is added
 * only when the saved setting allows it.
 */
package com.ixnelix.housestaff.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.orhanobut.hawk.Hawk;
import com.ixnelix.housestaff.MainActivity;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.api.Api;

public class NewOrderBroadcastReceiver extends BroadcastReceiver {
    NotificationManager notificationManager;
    String appName = "";
    @Override
    public void onReceive(Context context, Intent intent) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        appName = context.getResources().getString(R.string.app_name);
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification opens MainActivity when tapped. setAutoCancel removes it from the shade
        // once tapped. FLAG_CANCEL_CURRENT leaves only the newest notification's tap target valid.
        PendingIntent pi = PendingIntent.getActivity(context, 0,
                mainIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setTicker(context.getString(R.string.来新订单啦))
                .setContentText(context.getString(R.string.快去接单吧)).setContentTitle(appName)
                .setSmallIcon(R.mipmap.notification_small_icon).setWhen(System.currentTimeMillis())
                .setContentIntent(pi).setAutoCancel(true)
                .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/neworder"))
                .setLargeIcon((BitmapFactory.decodeResource(context
                        .getResources(), R.mipmap.ic_launcher)));
        // Vibration is opt-in: it is added only when a value is stored under Api.IsShockKey and
        // that value is true. The pattern means 0 ms wait, 500 ms on, 200 ms off, then 500 ms on.
        if (Hawk.contains(Api.IsShockKey)) {
            boolean flag = Hawk.get(Api.IsShockKey);
            if (flag) {
                builder.setVibrate(new long[]{0, 500, 200, 500});
            }
        }
        Notification notification = builder.build();
        // Because the ID is fixed, each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(273, notification);
    }
}
