/*
 * Click handler that leaves the given reader screen through goBack, which calls onLeave(false)
 * before finishing.
 */
package app.reader.core.common.lib.action;

import android.view.View;

import app.reader.core.common.lib.activity.BaseActivity;

public class BackClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
