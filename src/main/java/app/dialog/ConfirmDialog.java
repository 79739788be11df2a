/*
 * Shows a confirmation dialog with a title, a message chosen by a flag and a confirm button.
 * Confirm dismisses the dialog and then calls the stored callback, while close only dismisses it.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class ConfirmDialog extends BaseDialog {

    public Context context;
    /**
     * Replaced on every showConfirm call and may be null.
     */
    public ConfirmCallback callback;

    public ConfirmDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ah);
        findViewById(R.id.fx).setOnClickListener(this::onCloseClick);
        findViewById(R.id.pm).setOnClickListener(this::onConfirmClick);
    }

    public void showConfirm(boolean writeSettings, ConfirmCallback callback) {
        // Texts are set after super.show() because the views exist only once the first show has
        // run onCreate. writeSettings selects the message string.
        super.show();
        ((TextView) findViewById(R.id.pn)).setText(context.getResources().getString(R.string.dg));
        ((TextView) findViewById(R.id.pi)).setText(context.getResources().getString(writeSettings ? R.string.di : R.string.dh));
        ((TextView) findViewById(R.id.pm)).setText(context.getResources().getString(R.string.ah));
        this.callback = callback;
    }

    private void onCloseClick(View v) {
        dismiss();
    }


    private void onConfirmClick(View v) {
        // The dialog is dismissed before the callback runs; with no callback, confirm behaves like
        // close.
        dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    public interface ConfirmCallback {
        void onConfirm();
    }
}
