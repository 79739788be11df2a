/*
 * Foreground service whose notification is rebuilt on each start command. On Android O and later
 * it first registers a low-importance channel. It then shows an ongoing notification with a body
 * tap, plus one action named after a random catalog ring when there is one. clickIntent turns each
 * tap into a broadcast PendingIntent that carries a click type and an item id.
 */
package com.prisanex.hot.tik.ringtone.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.constants.IntentKeys;
import app.ringtone.catalog.CatalogManager;
import app.ringtone.catalog.model.Ring;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import popular.ringtones.android.i.phone.ringtone2022.R;

/**
 * Foreground service holding the resident toolbar notification. Its taps broadcast
 * IntentKeys.toolbarAction to ResidentToolbarReceiver: the body with click type 0 (opens FirstAtc),
 * the ring action with type 111 and that ring's id.
 */
public class ToolbarService extends Service {

    /**
     * A fixed id, so every startForeground call replaces the same notification.
     */
    public static final int notificationId = 100002;
    public static final String channelId = "resident_toolbar";

    /**
     * The resident notification can only be shown while the user allows this app's notifications.
     */
    public static boolean canShow() {
        return NotificationManagerCompat.from(ApplicationBase.getInstance()).areNotificationsEnabled();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService, so startForeground must follow at once.
        startForeground(notificationId, buildNotification());
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    public Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps its current importance, so this can
            // run on every build.
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.bg_toolbar_channel), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ca)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.bg_toolbar_text))
                .setOngoing(true)
                .setContentIntent(clickIntent(0, -1L));
        Ring ring = CatalogManager.getInstance().pickRandomTrack();
        // When the catalog returns no ring, the notification has only its body tap.
        if (ring != null) {
            builder.addAction(R.drawable.ca, ring.getName(), clickIntent(111, ring.getId()));
        }
        return builder.build();
    }

    public PendingIntent clickIntent(int clickType, long itemId) {
        Intent intent = new Intent(IntentKeys.toolbarAction);
        intent.putExtra(IntentKeys.toolbarClickType, clickType);
        intent.putExtra(IntentKeys.itemId, itemId);
        // The click type doubles as the request code, so the body (0) and the ring action (111)
        // get separate PendingIntents. FLAG_UPDATE_CURRENT replaces the extras of an existing one,
        // so a rebuild swaps in the new ring id.
        return PendingIntent.getBroadcast(this, clickType, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
