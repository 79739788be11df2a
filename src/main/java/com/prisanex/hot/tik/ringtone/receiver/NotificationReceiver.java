package com.prisanex.hot.tik.ringtone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import core.app.base.lib.common.config.keys.IntentKeys;
import core.app.base.lib.common.config.keys.NotificationKeys;
import core.app.base.lib.common.config.keys.StatKeys;
import core.app.base.lib.common.data.MediaRepository;
import core.app.base.lib.common.data.model.CallToneItem;
import core.app.base.lib.common.data.model.MediaItem;
import core.app.base.lib.common.util.IntentHelper;
import core.app.base.lib.common.util.StatsReporter;

import com.prisanex.hot.tik.ringtone.UI.FirstAtc;
import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

public class NotificationReceiver extends BroadcastReceiver {
    public NotificationReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the notification action coming from sourceNotification is handled. Any other
        // broadcast returns before anything is opened or reported.
        if (!intent.getAction().equals(NotificationKeys.notificationAction)
                || !intent.getStringExtra(NotificationKeys.extraSource).equals(NotificationKeys.sourceNotification)) {
            return;
        }
        long id = intent.getLongExtra(IntentKeys.notificationId, 0L);
        boolean isCallTone = intent.getBooleanExtra(IntentKeys.notificationIsCallTone, false);
        Intent in = IntentHelper.createIntent(ApplicationBase.getInstance(), FirstAtc.class);
        // Tab 1 is for call tones, tab 2 for everything else.
        in.putExtra(IntentKeys.tabType, isCallTone ? 1 : 2);

        // If the id no longer resolves, the first item of the same kind is used instead. If the
        // repository has none, the original id (0 when absent) is still opened and reported.
        if (isCallTone) {
            if (MediaRepository.getInstance().findCallTone(id) == null) {
                CallToneItem tone = MediaRepository.getInstance().firstCallTone();
                if (tone != null) {
                    id = tone.getId();
                }
            }
        } else {
            if (MediaRepository.getInstance().findMedia(id) == null) {
                MediaItem media = MediaRepository.getInstance().firstMedia();
                if (media != null) {
                    id = media.getId();
                }
            }
        }
        in.putExtra(IntentKeys.itemId, id);
        IntentHelper.start(in);

        // The label is the final id joined with "##", e.g. 42##<notificationLabel>.
        StatsReporter.report(StatKeys.notificationCategory, StatKeys.notificationClick, id + "##" + StatKeys.notificationLabel);
    }
}
