/*
 * Checks that screen-off, screen-on, user-present and close-system-dialogs broadcasts sent to the
 * application reach the default EventBus as events; the test object subscribes and records a short
 * label for each. No receiver is registered here, so the app must already have registered one by
 * the time the application is created.
 */
package com.prisanex.hot.tik.ringtone.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.model.SystemDialogsClosedEvent;

import core.app.base.lib.common.event.model.ScreenOffEvent;
import core.app.base.lib.common.event.model.ScreenOnEvent;
import core.app.base.lib.common.event.model.UserPresentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceWatchReceiverTest {
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void on(ScreenOnEvent event) {
        events.add("on");
    }

    @Subscribe
    public void on(ScreenOffEvent event) {
        events.add("off");
    }

    @Subscribe
    public void on(UserPresentEvent event) {
        events.add("present");
    }

    @Subscribe
    public void on(SystemDialogsClosedEvent event) {
        // Records the event's flag so the expected list can tell the dialog reasons apart.
        events.add("dialogs " + event.flag);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void send(Application app, String action, String reason) {
        Intent intent = new Intent(action);
        // The reason extra is added only when one is given.
        if (reason != null) {
            intent.putExtra("reason", reason);
        }
        app.sendBroadcast(intent);
    }

    @Test
    public void screenAndSystemDialogBroadcastsReachTheBus() {
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        send(app, Intent.ACTION_SCREEN_OFF, null);
        send(app, Intent.ACTION_SCREEN_ON, null);
        send(app, Intent.ACTION_USER_PRESENT, null);
        send(app, Intent.ACTION_CLOSE_SYSTEM_DIALOGS, "homekey");
        send(app, Intent.ACTION_CLOSE_SYSTEM_DIALOGS, "recentapps");
        send(app, Intent.ACTION_CLOSE_SYSTEM_DIALOGS, "other");
        // Robolectric delivers sendBroadcast on the main looper, so the looper is idled before the
        // events are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Per the expected list, reason homekey gives flag false, recentapps gives true, and other
        // gives no event at all.
        assertEquals(Arrays.asList("off", "on", "present", "dialogs false", "dialogs true"), events);
    }
}
