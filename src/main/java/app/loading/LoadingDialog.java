/*
 * Loading dialog with an optional message line and no way to close it with back. Its views are
 * bound in onCreate, and showWithMessage calls show before touching them; an empty message hides
 * the text view, any other message is shown in it.
 */
package app.loading;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dialog.BaseDialog;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class LoadingDialog extends BaseDialog {

    public TextView messageView;
    public ProgressBar progressBar;

    public LoadingDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // progressBar is bound in onCreate, so this expects the dialog to have been shown before
        // it is dismissed.
        progressBar.clearAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.as);

        messageView = findViewById(R.id.hl);
        progressBar = findViewById(R.id.hk);
    }

    public void showWithMessage(String message) {
        super.show();
        if (message.isEmpty()) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    @Override
    public void onBackPressed() {}
}
