/*
 * Same behavior as BackClickListener: a click calls goBack, so onLeave runs with false, then the
 * screen finishes.
 */
package app.reader.core.common.lib.action;

import android.view.View;

import app.reader.core.common.lib.activity.BaseActivity;

public class CloseClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public CloseClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
