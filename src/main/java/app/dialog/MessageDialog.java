/*
 * Yes/no dialog reusing the ah layout, with a fixed title and yes-button text set in onCreate and
 * a message passed in on each showing. The pm button answers true and the fx button answers false
 * to the callback, if one is set, before dismissing.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.util.ResourceUtils;

import popular.ringtones.android.i.phone.ringtone2022.R;

// Message dialog.
public class MessageDialog extends BaseDialog {
  public ChoiceCallback callback;

  public MessageDialog(Activity activity) {
    super(activity);
  }

  @Override public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.ah);
    ((TextView) findViewById(R.id.pn)).setText(ResourceUtils.getStringById(
        R.string.ei));
    ((TextView) findViewById(R.id.pm)).setText(ResourceUtils.getStringById(
        R.string.ah));
  }

  private void onYesClicked(View view) {
    if (callback != null) {
      callback.onChoiceMade(true);
    }
    dismiss();
  }

  private void onNoClicked(View view) {
    if (callback != null) {
      callback.onChoiceMade(false);
    }
    dismiss();
  }

  /**
   * The views exist only after show has run onCreate, so the message and listeners are bound after
   * super.show(); showing the dialog through plain show leaves both buttons without listeners.
   */
  public void showWithMessage(String message, ChoiceCallback callback) {
    super.show();
    this.callback = callback;
    ((TextView) findViewById(R.id.pi)).setText(message);
    findViewById(R.id.pm).setOnClickListener(v -> onYesClicked(v));
    findViewById(R.id.fx).setOnClickListener(v -> onNoClicked(v));
  }

  public interface ChoiceCallback {
    void onChoiceMade(boolean choice);
  }
}
