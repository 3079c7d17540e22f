/*
 * Decides, each time a broadcast arrives, whether to post a water-drinking notification, skipping
 * the user's sleep window. onReceive reads the window's start and end hours from the
 * "mainActivityPreffs" preferences and compares them with the current hour. Only outside the
 * window does it ask buildNotification for a builder, which also registers the notification
 * channel on Android O and later. Any exception is printed and swallowed, so the receiver returns
 * normally.
 */
package com.lorvaria.easyfit;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.util.Calendar;

import yuka.compteur.calories.R;

public class WaterReminder extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try{
            int sleepTimeStartHour = 22; //Default value
            int sleepTimeEndHour = 8; //Default value
            SharedPreferences currentUserData = context.getSharedPreferences("mainActivityPreffs", Context.MODE_PRIVATE);
           if(currentUserData != null){
               sleepTimeStartHour = currentUserData.getInt("sleepTimeStartHour", 22);
               sleepTimeEndHour = currentUserData.getInt("sleepTimeEndHour", 8);
           }if(sleepTimeStartHour > 0){

           }else{
               // A stored start hour of 0 or below, including midnight, falls back to 22; the end
               // hour below falls back to 8 in the same way.
               sleepTimeStartHour = 22;
           }
           if(sleepTimeEndHour >0){

           }else{
               sleepTimeEndHour = 8;
           }

            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            // A start earlier than the end means the window lies inside one day. For start 1 and
            // end 6, hours 0 and 7 to 23 notify, and the boundary hours 1 and 6 stay quiet.
            if (sleepTimeStartHour < sleepTimeEndHour){
                if(currentHour < sleepTimeStartHour || currentHour > sleepTimeEndHour){
                    NotificationManager notificationManager;
                    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    // The fixed id 234 makes each new reminder replace one still shown instead of
                    // stacking.
                    int notificationId = 234;

                    Notification notification = buildNotification(context).build();
                    assert notificationManager != null;
                    notificationManager.notify(notificationId, notification);
                }
            }else if (sleepTimeStartHour > sleepTimeEndHour){
                if(currentHour < sleepTimeStartHour && currentHour > sleepTimeEndHour){
                    NotificationManager notificationManager;
                    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    int notificationId = 234;

                    Notification notification = buildNotification(context).build();
                    assert notificationManager != null;
                    notificationManager.notify(notificationId, notification);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private NotificationCompat.Builder buildNotification(Context context){
        int notificationId = 234;
        Intent notificationIntent = new Intent(context, MainActivity.class);
        // Tapping the notification opens MainActivity. The same request code 234, intent and flags
        // 0 are used on every call, so the system hands back a matching PendingIntent.
        PendingIntent pi = PendingIntent.getActivity(context, notificationId, notificationIntent, 0);

        if (android.os.Build.VERSION.SDK_INT>= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "EasyFitWaterReminder_ID";
            String channelDescription = "EasyFitWaterReminder_ID";
            int important = NotificationManager.IMPORTANCE_HIGH; //Set the importance level

            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelDescription, important);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.enableVibration(true);
            assert notificationManager != null;
            // Creating a channel whose id already exists keeps a single channel, so calling this
            // on every reminder does not add duplicates.
            notificationManager.createNotificationChannel(notificationChannel);
        }

        String notificationId_ = "EasyFitWaterReminder_ID";
        String title = context.getString(R.string.waterReminder);
        String message = context.getString(R.string.timeToDrinkWater);
        int largeIcon = R.drawable.notification_icon;

        // The channel id here matches the one registered above. On versions before O, the priority
        // and default sound, vibration and lights set how the notification appears.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, notificationId_)
                .setAutoCancel(true)
                .setContentTitle((CharSequence) title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.timeToDrinkWater)))
                .setSmallIcon(largeIcon)
                .setContentIntent(pi)
                .setChannelId(notificationId_)
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL);
        return notification;
    }

}
