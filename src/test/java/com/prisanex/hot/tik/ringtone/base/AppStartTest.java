/*
 * Robolectric tests of app start. The launcher must end on FirstAtc. The process lifecycle must
 * post foreground and background events on the default EventBus and arm an alarm when the app goes
 * to the background; a quick return cancels that alarm. A ToolbarUpdateEvent must start
 * ToolbarService. The test object is itself the bus subscriber, recording events in arrival order,
 * and the tests assert on the last one.
 */
package com.prisanex.hot.tik.ringtone.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.prisanex.hot.tik.ringtone.StartApp;
import com.prisanex.hot.tik.ringtone.UI.FirstAtc;
import com.prisanex.hot.tik.ringtone.service.ToolbarService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.model.AppBackgroundEvent;
import app.model.AppForegroundEvent;
import app.model.BackgroundTimeoutEvent;
import app.model.ToolbarUpdateEvent;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(AppForegroundEvent event) {
        events.add(event);
    }

    @Subscribe
    public void on(AppBackgroundEvent event) {
        events.add(event);
    }

    @Subscribe
    public void on(BackgroundTimeoutEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void launcherEndsOnHomeScreen() throws Exception {
        // launch returns the controller of whichever activity the start flow ends on.
        ActivityController<? extends Activity> screen = StartApp.launch();
        assertTrue(screen.get() instanceof FirstAtc);
        assertTrue(FirstAtc.isRunning);
        screen.pause().stop().destroy();
        // Advances the clock one second so that delayed work posted during teardown runs inside
        // this test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) ApplicationBase.getInstance().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void processLifecyclePostsEventsAndTimesOutOnlyAfterAnUnbrokenStay() throws Exception {
        // Sets up the initializer provider by hand so ProcessLifecycleOwner follows the activities
        // built below.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "popular.ringtones.android.i.phone.ringtone2022.lifecycle-process");
        // Registered before FirstAtc is built, so its foreground event is caught.
        EventBus.getDefault().register(this);
        ActivityController<FirstAtc> home = Robolectric.buildActivity(FirstAtc.class).setup();
        assertTrue(events.get(events.size() - 1) instanceof AppForegroundEvent);

        // A quick return cancels the timeout.
        home.pause().stop();
        // ProcessLifecycleOwner delays its stop by 700 ms, so advancing one second lets the
        // background event and the alarm through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(events.get(events.size() - 1) instanceof AppBackgroundEvent);
        assertNotNull(alarms().peekNextScheduledAlarm());
        home.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.get(events.size() - 1) instanceof AppForegroundEvent);
        // The return within that second removes the pending alarm.
        assertNull(alarms().peekNextScheduledAlarm());

        // An unbroken stay lets the alarm fire.
        events.clear();
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // The message lists the recorded events and all scheduled alarms, to show why none is
        // pending.
        assertNotNull(events.toString() + alarms().getScheduledAlarms(), alarm);
        // Robolectric never fires alarms by itself, so the alarm's PendingIntent is sent by hand
        // and the looper is idled to deliver it.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.toString(), events.get(events.size() - 1) instanceof BackgroundTimeoutEvent);
        home.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aToolbarUpdateStartsTheToolbarService() {
        EventBus.getDefault().post(new ToolbarUpdateEvent());
        shadowOf(Looper.getMainLooper()).idle();
        // The application shadow records services started through it; this call returns the oldest
        // one not yet taken.
        Intent started = shadowOf(ApplicationBase.getInstance()).getNextStartedService();
        assertEquals(ToolbarService.class.getName(), started.getComponent().getClassName());
    }
}
