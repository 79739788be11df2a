/*
 * Posts a push notification for a catalog item: a big-picture one when the item has a cover image,
 * a plain one otherwise. showNotification builds one broadcast PendingIntent carrying the item's
 * id and featured flag, then passes it to one of the two show methods. Both show methods use
 * Notification.Builder on Android O and later, after creating a high-importance channel, and
 * NotificationCompat.Builder below O. Every push uses the same notification id, so a new push
 * replaces the one still showing. The big-picture path posts only after Glide has delivered the
 * cover bitmap.
 */
package app.player;

import static android.app.Notification.DEFAULT_ALL;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.constants.AppConstants;
import app.constants.StringConstantsA;
import app.ringtone.catalog.CatalogItem;
import app.task.TaskScheduler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class NotificationHelper {


    /**
     * Created lazily by getInstance; the helper has no instance fields of its own.
     */
    public static NotificationHelper instance;

    /**
     * Creates the helper on first call. The second null check inside the synchronized block stops
     * two threads that both saw null from each creating an instance.
     */
    public static NotificationHelper getInstance() {

        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }

        return instance;

    }

    /**
     * Serves as both the PendingIntent request code and the notification id, and the shown code
     * never changes it. So FLAG_UPDATE_CURRENT overwrites the extras of the previous push's
     * PendingIntent, and notify replaces the previous notification.
     */
    public static int notificationId = 100001;


    /**
     * The item's cover must not be null, because isEmpty is called on it; an empty cover selects
     * the plain layout.
     */
    public void showNotification(CatalogItem item) {

        String channelId = StringConstantsA.constantA2;

        // This is the action that ReceiverRegistrar registers NotificationReceiver for, so tapping
        // the notification delivers this broadcast to that receiver.
        Intent intent = new Intent(StringConstantsA.constantA3);
        intent.putExtra(StringConstantsA.constantA4, StringConstantsA.constantA5);
        // getUpdatedAt is the push id that PushScheduler uses for its counter keys, so the
        // receiver gets the same id the show counters are stored under.
        intent.putExtra(AppConstants.EXTRA_PUSH_ITEM_ID, item.getUpdatedAt());
        intent.putExtra(AppConstants.EXTRA_PUSH_IS_CALL_TONE, item.isFeatured());

        PendingIntent pendingIntent = PendingIntent.getBroadcast(ApplicationBase.getInstance(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (!item.getCover().isEmpty()) {
            showBigPictureNotification(item, channelId, notificationId, pendingIntent);
        }
        else{
            showPlainNotification(item, channelId, notificationId, pendingIntent);
        }

    }


    /**
     * Builds and posts a notification without an image. On O and later the channel is created
     * first, because a notification on a channel that does not exist is not shown. Creating a
     * channel that already exists leaves its user-set importance unchanged.
     */
    public final void showPlainNotification(CatalogItem item, String channelId, int id, PendingIntent pendingIntent){


        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel's user-visible name is the app's package name.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, ApplicationBase.getInstance().getPackageName(), importance);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) ApplicationBase.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(ApplicationBase.getInstance(), channelId);

            // The name must not be null. With an empty name, the URL becomes the title and no body
            // text is set; otherwise the name is the title and the URL the text.
            if( item.getName().isEmpty() ){
                notification = builder
                        .setChannelId(channelId)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ca)
                        .setContentTitle(item.getUrl())

                        .build();
            }
            else{
                notification = builder
                        .setChannelId(channelId)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ca)
                        .setContentTitle(item.getName())
                        .setContentText(item.getUrl())

                        .build();
            }

        } else {

            // Channels do not exist below O, so the priority and DEFAULT_ALL (sound, vibration and
            // lights) stand in for channel importance.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ApplicationBase.getInstance(), channelId);

            if( item.getName().isEmpty() ){
                builder.setContentIntent(pendingIntent)
                        .setContentTitle(item.getUrl())
                        .setSmallIcon(R.drawable.ca)
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_MAX)
                        .setAutoCancel(true)
                        .setDefaults(DEFAULT_ALL);
            }
            else{
                builder.setContentIntent(pendingIntent)
                        .setContentTitle(item.getName())
                        .setContentText(item.getUrl())
                        .setSmallIcon(R.drawable.ca)
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_MAX)
                        .setAutoCancel(true)
                        .setDefaults(DEFAULT_ALL);
            }

            notification = builder.build();

        }

        // items that are not enabled can't be swiped away
        if (item.isEnabled()) {
            // Assigning flags replaces every flag the builder set, so only the flags listed here
            // remain.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        else{
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_NO_CLEAR;
        }
        // Set on the built object as well, so both SDK branches end with maximum priority.
        notification.priority = Notification.PRIORITY_MAX;
        NotificationManager notificationManager = (NotificationManager) ApplicationBase.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id that is already showing updates that notification in place.
        notificationManager.notify(id, notification);

    }

    /**
     * Loads the cover as a Bitmap with Glide, then builds the same notification as
     * showPlainNotification with the bitmap in a big-picture style. Only onResourceReady is
     * overridden, so nothing is posted until the bitmap arrives. The item, channel id, id and
     * PendingIntent are captured by the callbacks and read when the bitmap arrives.
     */
    public final void showBigPictureNotification(CatalogItem item, String channelId, int id, PendingIntent pendingIntent) {


        Glide.with(ApplicationBase.getInstance())
                .asBitmap()
                .load(item.getCover())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        // Building and posting happen inside a task handed to TaskScheduler.post,
                        // not directly in the Glide callback.
                        TaskScheduler.post(() -> {

                            Notification notification;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                int importance = NotificationManager.IMPORTANCE_HIGH;
                                NotificationChannel notificationChannel = new NotificationChannel(channelId, ApplicationBase.getInstance().getPackageName(), importance);
                                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                                NotificationManager notificationManager = (NotificationManager) ApplicationBase.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                                notificationManager.createNotificationChannel(notificationChannel);

                                Notification.Builder builder = new Notification.Builder(ApplicationBase.getInstance(), channelId);

                                // Same title rule as the plain layout: an empty name puts the URL
                                // in the title and leaves the text unset.
                                if( item.getName().isEmpty() ){
                                    notification = builder
                                            .setChannelId(channelId)
                                            .setContentIntent(pendingIntent)
                                            .setAutoCancel(true)
                                            .setSmallIcon(R.drawable.ca)
                                            .setContentTitle(item.getUrl())
                                            .setStyle(new Notification.BigPictureStyle().bigPicture(resource))
                                            .build();
                                }
                                else{
                                    notification = builder
                                            .setChannelId(channelId)
                                            .setContentIntent(pendingIntent)
                                            .setAutoCancel(true)
                                            .setSmallIcon(R.drawable.ca)
                                            .setContentTitle(item.getName())
                                            .setContentText(item.getUrl())
                                            .setStyle(new Notification.BigPictureStyle().bigPicture(resource))
                                            .build();
                                }
                            } else {

                                NotificationCompat.Builder builder = new NotificationCompat.Builder(ApplicationBase.getInstance(), channelId);

                                if( item.getName().isEmpty() ){
                                    builder.setContentIntent(pendingIntent)
                                            .setContentTitle(item.getUrl())
                                            .setSmallIcon(R.drawable.ca)
                                            .setWhen(System.currentTimeMillis())
                                            .setPriority(Notification.PRIORITY_MAX)
                                            .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource))
                                            .setAutoCancel(true)
                                            .setDefaults(DEFAULT_ALL);
                                }
                                else{
                                    builder.setContentIntent(pendingIntent)
                                            .setContentTitle(item.getName())
                                            .setContentText(item.getUrl())
                                            .setSmallIcon(R.drawable.ca)
                                            .setWhen(System.currentTimeMillis())
                                            .setPriority(Notification.PRIORITY_MAX)
                                            .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource))
                                            .setAutoCancel(true)
                                            .setDefaults(DEFAULT_ALL);
                                }

                                notification = builder.build();
                            }

                            // Same flag rule as the plain notification: items that are not enabled
                            // also get FLAG_NO_CLEAR, replacing any builder flags.
                            if (item.isEnabled()) {
                                notification.flags = Notification.FLAG_AUTO_CANCEL;
                            } else {
                                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_NO_CLEAR;
                            }
                            notification.priority = Notification.PRIORITY_MAX;

                            NotificationManager notificationManager = (NotificationManager) ApplicationBase.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.notify(id, notification);

                        });

                    }
                });

    }

}
