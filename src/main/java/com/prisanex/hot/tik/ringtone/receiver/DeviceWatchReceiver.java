/*
 * Maps device broadcasts onto EventBus events for subscribers such as FullAdAct.
 */
package com.prisanex.hot.tik.ringtone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import core.app.base.lib.common.config.keys.DialogReasonKeys;
import core.app.base.lib.common.event.model.ScreenOffEvent;
import core.app.base.lib.common.event.model.ScreenOnEvent;
import app.model.SystemDialogsClosedEvent;
import core.app.base.lib.common.event.model.UserPresentEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Converts screen and system-dialog broadcasts into event objects posted on EventBus; other
 * actions are ignored.
 */
public class DeviceWatchReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The first three checks call equals on the constant, so a null action falls through them.
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            EventBus.getDefault().post(new ScreenOnEvent());
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            EventBus.getDefault().post(new ScreenOffEvent());
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            EventBus.getDefault().post(new UserPresentEvent());
        } else if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            // The close-dialogs broadcast is told apart only by its reason extra.
            String reason = intent.getStringExtra(DialogReasonKeys.reasonExtra);
            // The home-key reason posts the event with its flag untouched, while recent-apps and
            // assist set it true. Any other reason posts nothing.
            if (DialogReasonKeys.homeKeyReason.equals(reason)) {
                EventBus.getDefault().post(new SystemDialogsClosedEvent());
            } else if (DialogReasonKeys.recentAppsReason.equals(reason)) {
                SystemDialogsClosedEvent event = new SystemDialogsClosedEvent();
                event.setFlag(true);
                EventBus.getDefault().post(event);
            } else if (DialogReasonKeys.assistReason.equals(reason)) {
                SystemDialogsClosedEvent event = new SystemDialogsClosedEvent();
                event.setFlag(true);
                EventBus.getDefault().post(event);
            }
        }
    }
}
