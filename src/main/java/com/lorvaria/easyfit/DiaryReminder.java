/*
 * Turns a reminder alarm into a notification that opens MainActivity when tapped; on Android O and
 * later it registers the notification channel first.
 */
package com.lorvaria.easyfit;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import yuka.compteur.calories.R;

/**
 * Posts the meal and weekday reminders that MainActivity schedules; the title (the meal, or the
 * app's name) comes with the alarm's intent. Water has its own receiver, WaterReminder.
 */
public class DiaryReminder extends BroadcastReceiver {
    /**
     * Senders must set this extra, because onReceive calls hashCode on it and a missing extra
     * throws NullPointerException.
     */
    static final String TITLE = "reminderTitle";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "EasyFitDiaryReminder_ID";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Calling this on every alarm is allowed, since an existing channel with the same id
            // is kept rather than duplicated.
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        // The id is the title's hash, so a reminder replaces an earlier one with the same title
        // while different meals stay side by side.
        manager.notify(intent.getStringExtra(TITLE).hashCode(), new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(intent.getStringExtra(TITLE))
                .setContentText(context.getString(R.string.reminder_logDiary))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
