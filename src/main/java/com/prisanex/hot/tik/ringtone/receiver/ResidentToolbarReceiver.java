/*
 * Handles toolbar-action broadcasts: it collapses the status bar, then opens FirstAtc, either on
 * tab 1 with a given item or plainly.
 */
package com.prisanex.hot.tik.ringtone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.constants.IntentKeys;
import app.util.AndroidUtils;
import app.util.IntentUtils;

import com.prisanex.hot.tik.ringtone.UI.FirstAtc;
import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

public class ResidentToolbarReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(IntentKeys.toolbarAction)) {
            AndroidUtils.collapseStatusBar(context);
            // Only click type 111 opens a specific item. Any other value, including the
            // missing-extra default 0, just opens FirstAtc.
            int clickType = intent.getIntExtra(IntentKeys.toolbarClickType, 0);
            if (clickType == 111) {
                Intent target = IntentUtils.createIntent(ApplicationBase.getInstance(), FirstAtc.class);
                target.putExtra(IntentKeys.tabType, 1);
                // -1 when the broadcast carries no item id.
                target.putExtra(IntentKeys.itemId, intent.getLongExtra(IntentKeys.itemId, -1L));
                IntentUtils.launchWithRedirect(target);
            } else {
                Intent target = IntentUtils.createIntent(ApplicationBase.getInstance(), FirstAtc.class);
                IntentUtils.launchWithRedirect(target);
            }
        }
    }

    /**
     * Registers on the application context, so broadcasts arrive only after this call.
     */
    public void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IntentKeys.toolbarAction);
        ApplicationBase.getInstance().registerReceiver(this, intentFilter);
    }
}
