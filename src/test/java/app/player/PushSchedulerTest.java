/*
 * Drives PushScheduler and NotificationHelper under Robolectric through the shadow ActivityManager
 * and NotificationManager. One test sets a pending batch and an install time, then sends
 * ACTION_USER_PRESENT with the app in the foreground and then the background, expecting a
 * notification only in the background and only for the item that is due. The other shows a
 * notification, fires its content intent, and checks that FirstAtc is started with the tab and
 * item id for the pushed item.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import app.constants.IntentKeys;
import app.constants.StringConstantsD;
import app.ringtone.catalog.CatalogItem;
import app.ringtone.catalog.CatalogManager;

import com.prisanex.hot.tik.ringtone.UI.FirstAtc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PushSchedulerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The id goes into updatedAt and the hours after install into rank; the tap test reads the
     * opened item id from that updatedAt value.
     */
    private static CatalogItem push(long id, String name, int hoursAfterInstall, boolean featured) {
        CatalogItem item = new CatalogItem();
        item.setUpdatedAt(id);
        item.setName(name);
        item.setRank(hoursAfterInstall);
        item.setPriority(1);
        item.setFeatured(featured);
        return item;
    }

    private void setInForeground(boolean foreground) {
        // Replaces the shadow process list with one entry for this app, so foreground checks see
        // only the importance set here.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        info.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }

    private Notification shownPush() {
        // Returns null while nothing has been posted under NotificationHelper.notificationId.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(NotificationHelper.notificationId);
    }

    @Test
    public void aDuePushIsShownOnUnlockOnlyWhileTheAppIsInTheBackground() {
        PushScheduler scheduler = PushScheduler.getInstance();
        // PushBatch is an inner class, so it is created through the scheduler instance and then
        // set directly as the pending batch.
        PushScheduler.PushBatch batch = scheduler.new PushBatch();
        batch.setItems(Arrays.asList(push(7, "not yet", 1000, true), push(8, "due", 0, true)));
        scheduler.pendingBatch = batch;
        // Installed just now: the first push waits 1000 hours, the second none.
        PreferenceStore.getInstance().putLong(StringConstantsD.installTimeKey, System.currentTimeMillis());

        setInForeground(true);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        // The app counts as foreground, so the unlock broadcast posts nothing.
        assertNull(shownPush());

        setInForeground(false);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shownPush();
        assertNotNull(notification);
        // Only the item with rank 0 is due; the one at 1000 hours after an install made just now
        // is not.
        assertEquals("due", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    private Intent tap(CatalogItem item) throws Exception {
        NotificationHelper.getInstance().showNotification(item);
        // Sends the notification's content PendingIntent, and the idle lets the started activity
        // be recorded before it is read.
        shownPush().contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tappingAPushOpensFirstAtcAtTheTabOfItsItem() throws Exception {
        CatalogManager catalog = CatalogManager.getInstance();
        long ringId = catalog.getGroups().get(0).getRings().get(0).getId();

        Intent opened = tap(push(ringId, "ring", 0, true));
        assertEquals(FirstAtc.class.getName(), opened.getComponent().getClassName());
        // In this case, a featured item found among the catalog's rings opens tab 1 with its own
        // id.
        assertEquals(1, opened.getIntExtra(IntentKeys.tabType, 0));
        assertEquals(ringId, opened.getLongExtra(IntentKeys.itemId, 0L));

        // An id that has left the catalog falls back to the first video.
        opened = tap(push(-5, "video", 0, false));
        assertEquals(FirstAtc.class.getName(), opened.getComponent().getClassName());
        // In this case, an id of -5, which is not in the catalog, opens tab 2 with the id of the
        // catalog's first item.
        assertEquals(2, opened.getIntExtra(IntentKeys.tabType, 0));
        assertEquals(catalog.items.get(0).getId(), opened.getLongExtra(IntentKeys.itemId, 0L));
    }
}
