package com.prisanex.hot.tik.ringtone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import core.app.base.lib.common.config.keys.DialogReasonKeys;
import core.app.base.lib.common.event.model.ScreenOffEvent;
import core.app.base.lib.common.event.model.ScreenOnEvent;
import app.model.ToggleBuilder;
import core.app.base.lib.common.event.model.UserPresentEvent;

import x4.z2.z1.z3;

/**
 * Converts screen and system-dialog broadcasts into event objects passed to z3.z3().x6; other
 * actions are ignored.
 */
public class DeviceWatchReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            z3.z3().x6(new ScreenOnEvent());
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            z3.z3().x6(new ScreenOffEvent());
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            z3.z3().x6(new UserPresentEvent());
        } else if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(DialogReasonKeys.reasonExtra);
            if (DialogReasonKeys.plainReason.equals(reason)) {
                z3.z3().x6(new ToggleBuilder());
            } else if (DialogReasonKeys.flaggedReason.equals(reason)) {
                ToggleBuilder event = new ToggleBuilder();
                event.setFlag(true);
                z3.z3().x6(event);
            } else if (DialogReasonKeys.otherFlaggedReason.equals(reason)) {
                ToggleBuilder event = new ToggleBuilder();
                event.setFlag(true);
                z3.z3().x6(event);
            }
        }
    }
}
