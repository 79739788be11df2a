/*
 * Yes/no dialog whose title and message come from fixed string resources. The pm button reports
 * true and the fx button reports false to the callback, if one is set, and both then dismiss the
 * dialog. showWithCallback stores the callback after showing, which is enough because button
 * clicks can only arrive later.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.util.ResourceUtils;

import popular.ringtones.android.i.phone.ringtone2022.R;

// Choice dialog.
public class ChoiceDialog extends BaseDialog {
  /**
   * Null means a click only dismisses the dialog.
   */
  public ConfirmCallback confirmCallback;
  public TextView titleView;
  public TextView messageView;

  public ChoiceDialog(Activity activity) {
    super(activity);
  }

  @Override public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.ah);
    titleView = findViewById(R.id.pn);
    messageView = findViewById(R.id.pi);
    // Text is fixed here, so every showing asks the same question.
    titleView.setText(ResourceUtils.getStringById(R.string.em));
    messageView.setText(ResourceUtils.getStringById(R.string.en));
    findViewById(R.id.fx).setOnClickListener(v -> onCancelClicked(v));
    findViewById(R.id.pm).setOnClickListener(v -> onOkClicked(v));
  }

  private void onCancelClicked(View view) {
    if (confirmCallback != null) {
      confirmCallback.onConfirmed(false);
    }
    dismiss();
  }

  private void onOkClicked(View view) {
    if (confirmCallback != null) {
      confirmCallback.onConfirmed(true);
    }
    dismiss();
  }

  public void showWithCallback(ConfirmCallback callback) {
    super.show();
    this.confirmCallback = callback;
  }

  public interface ConfirmCallback {
    void onConfirmed(boolean confirmed);
  }
}
