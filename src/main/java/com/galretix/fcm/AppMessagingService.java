/*
 * Turns each pushed data map into one system notification. The numeric type drives several things
 * at once: the intent's action, the PendingIntent request code and the notification id. On Android
 * O and later, the channel is registered before posting.
 */
package com.galretix.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;

import java.util.Map;

import push.PushMessagingService;

/**
 * Receives pushed messages (data "type" 1 Message Board or 2 Dashboard and job list, "title", "text") and
 * posts a notification whose tap opens MainActivity with the type as action and as int extra "type".
 */
public class AppMessagingService extends PushMessagingService {

    @Override
    public void onMessageReceived(Map<String, String> data) {
        // The "type" value must be an integer string; Integer.parseInt throws
        // NumberFormatException on null or non-numeric text.
        int type = Integer.parseInt(data.get("type"));
        // The action string is the type (for example "2"), so intents for different types do not
        // match each other. The flags bring an existing MainActivity to the top instead of
        // stacking a new one.
        Intent intent = new Intent(this, MainActivity.class).setAction("" + type).putExtra("type", type)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Using the type as request code keeps one PendingIntent per type. FLAG_UPDATE_CURRENT
        // replaces that intent's extras with the newest ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, type, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String CHANNEL_ID = "my_channel_01";
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating a channel that already exists
        // just updates it, so this is repeated on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("text"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent).build();
        // The notification id is the type, so a new message of type 2 replaces any unread type-2
        // notification rather than adding a second one.
        notificationManager.notify(type, notification);
    }
}
