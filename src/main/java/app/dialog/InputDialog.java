/*
 * Collects a free-text message and a contact string for one report id. On submit, it sends them
 * with the id as text through ServerApi.logEvent, shows a toast and closes. Text watchers copy
 * each field into content and contact on every change, so submit reads those fields rather than
 * the views. Callers open it with showFor so that reportId is set.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import app.network.ServerApi;
import app.loading.DialogManager;
import app.util.ResourceUtils;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class InputDialog extends BaseDialog {

    public EditText contentInput;
    public EditText contactInput;
    /**
     * Set by showFor after the dialog is shown; it keeps its earlier value, or 0, if plain show is
     * used.
     */
    public long reportId;
    /**
     * Both stay null until their field is first edited.
     */
    public String content;
    public String contact;

    public InputDialog(Activity context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets this window work with the soft keyboard so the two
        // text fields can take typed input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        findViewById(R.id.fx).setOnClickListener(this::onCancelClick);
        findViewById(R.id.cj).setOnClickListener(this::onSubmitClick);

        bindInputs();
    }

    public void showFor(long reportId) {
        super.show();
        this.reportId = reportId;
    }

    public final void bindInputs() {
        contentInput = findViewById(R.id.ep);
        contactInput = findViewById(R.id.eq);

        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                content = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        contactInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                contact = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void onSubmitClick(View v) {
        submit();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public final void submit() {
        // A null or empty contact only shows a toast and keeps the dialog open, while content may
        // be null or empty and is sent as it is.
        if (TextUtils.isEmpty(contact)) {
            DialogManager.showToast(ResourceUtils.getStringById(R.string.dk));
        } else {
            ServerApi.logEvent(
                    String.valueOf(reportId),
                    contact,
                    content
            );
            DialogManager.showToast(ResourceUtils.getStringById(R.string.eg));
            dismiss();
        }
    }

}
