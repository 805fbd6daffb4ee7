/*
 * Posts a system notification for a new order on every broadcast it receives. Tapping the
 * notification opens MainActivity, it plays the raw neworder sound, and it vibrates only when the
 * value stored in Hawk under Api.IsShockKey is true.
 */
package com.talrabex.houseStaff.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.talrabex.houseStaff.MainActivity;
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.api.Api;
import com.orhanobut.hawk.Hawk;

public class NewOrderBroadcastReceiver extends BroadcastReceiver {
    NotificationManager notificationManager;
    String appName = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        appName = context.getResources().getString(R.string.app_name);
        Intent mainIntent = new Intent(context, MainActivity.class);
        // FLAG_CANCEL_CURRENT with request code 0 replaces any earlier pending intent, so only the
        // latest notification's tap target stays valid.
        PendingIntent pi = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setTicker(context.getString(R.string.来新订单啦))
                .setContentText(context.getString(R.string.快去接单吧))
                .setContentTitle(appName)
                .setSmallIcon(R.mipmap.notification_small_icon)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/neworder"))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

        // A missing key means no vibration; the contains check also keeps a null from Hawk.get out
        // of the boolean.
        if (Hawk.contains(Api.IsShockKey)) {
            boolean flag = Hawk.get(Api.IsShockKey);
            if (flag) {
                // The pattern means: wait 0 ms, vibrate 500 ms, pause 200 ms, vibrate 500 ms.
                long[] pattern = {0, 500, 200, 500};   // 停止 开启 停止 开启
                builder.setVibrate(pattern);
            }
        }
        // The fixed id 273 makes each new notification replace the previous one instead of
        // stacking.
        notificationManager.notify(273, builder.build());
    }
}
