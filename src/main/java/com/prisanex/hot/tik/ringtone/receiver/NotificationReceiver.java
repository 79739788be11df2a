/*
 * Handles a click on a pushed notification by opening FirstAtc on a ringtone item. The broadcast
 * must carry the expected action and a matching marker extra, or nothing happens. The item id from
 * the push is checked against CatalogManager and replaced by the first catalog entry when it is
 * unknown. Tab 1 is used for call tones and tab 2 for other items, and the click is logged to
 * analytics.
 */
package com.prisanex.hot.tik.ringtone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.constants.AppConstants;
import app.constants.IntentKeys;
import app.constants.StringConstantsA;
import core.app.base.lib.common.config.keys.StatKeys;
import app.ringtone.catalog.CatalogManager;
import app.ringtone.catalog.model.Ring;
import app.ringtone.catalog.model.Item;
import app.util.IntentUtils;
import app.util.AnalyticsLogger;

import com.prisanex.hot.tik.ringtone.UI.FirstAtc;
import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

public class NotificationReceiver extends BroadcastReceiver {
    public NotificationReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both conditions must hold: the action and the marker extra must each equal their
        // constants.
        if (!intent.getAction().equals(StringConstantsA.constantA3)
                || !intent.getStringExtra(StringConstantsA.constantA4).equals(StringConstantsA.constantA5)) {
            return;
        }
        // 0 when the push carries no id.
        long id = intent.getLongExtra(AppConstants.EXTRA_PUSH_ITEM_ID, 0L);
        boolean isCallTone = intent.getBooleanExtra(AppConstants.EXTRA_PUSH_IS_CALL_TONE, false);
        Intent target = IntentUtils.createIntent(ApplicationBase.getInstance(), FirstAtc.class);
        target.putExtra(IntentKeys.tabType, isCallTone ? 1 : 2);

        if (isCallTone) {
            // If the id is not in the tracks list, the first track is used instead. With an empty
            // list the original id is kept unchanged.
            if (CatalogManager.getInstance().findTrackById(id) == null) {
                Ring tone = CatalogManager.getInstance().tracks.isEmpty() ? null : CatalogManager.getInstance().tracks.get(0);
                if (tone != null) {
                    id = tone.getId();
                }
            }
        } else {
            // Same fallback for the items list.
            if (CatalogManager.getInstance().findItemById(id) == null) {
                Item media = CatalogManager.getInstance().items.isEmpty() ? null : CatalogManager.getInstance().items.get(0);
                if (media != null) {
                    id = media.getId();
                }
            }
        }
        target.putExtra(IntentKeys.itemId, id);
        IntentUtils.launchWithRedirect(target);

        // Label joins id and label constant with "##". Example: id 42 gives "42##" followed by
        // StatKeys.notificationLabel.
        AnalyticsLogger.logEventWithParam(StatKeys.notificationCategory, StatKeys.notificationClick, id + "##" + StatKeys.notificationLabel);
    }
}
