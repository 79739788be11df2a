/*
 * Checks the resident notification. After the launch delay the app starts ToolbarService; the test
 * builds that service from the started intent and reads its foreground notification. It then fires
 * the content intent and the first action, and checks which FirstAtc intent each one opens.
 */
package com.prisanex.hot.tik.ringtone.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import app.constants.IntentKeys;
import app.ringtone.catalog.CatalogManager;

import com.prisanex.hot.tik.ringtone.UI.FirstAtc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ToolbarServiceTest {

    private Intent tap(Application app, PendingIntent click) throws Exception {
        // Sends the PendingIntent and idles so the started activity is recorded, then takes that
        // activity's intent from the application shadow.
        click.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theResidentNotificationIsShownAfterLaunchAndItsTapsOpenFirstAtc() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app starts the toolbar service 15 s after launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ToolbarService.class.getName(), start.getComponent().getClassName());

        // Robolectric records started services without creating them, so the service is built here
        // from the recorded intent with flags 0 and start id 1; its foreground notification is
        // then read from the service's shadow.
        ToolbarService service = Robolectric.buildService(ToolbarService.class, start).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);

        Intent opened = tap(app, notification.contentIntent);
        assertEquals(FirstAtc.class.getName(), opened.getComponent().getClassName());
        assertEquals(0, opened.getIntExtra(IntentKeys.tabType, 0));

        // The ring action opens the ringtone tab at that ring.
        opened = tap(app, notification.actions[0].actionIntent);
        assertEquals(FirstAtc.class.getName(), opened.getComponent().getClassName());
        // tabType 1 selects the ringtone tab; the itemId extra must name a catalog track whose
        // name is the action's title.
        assertEquals(1, opened.getIntExtra(IntentKeys.tabType, 0));
        assertEquals(notification.actions[0].title.toString(),
                CatalogManager.getInstance().findTrackById(opened.getLongExtra(IntentKeys.itemId, -1L)).getName());
    }
}
