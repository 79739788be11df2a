// Stand-in for the MoPub SDK (not served): PersonalInfoManager, the GDPR consent state.
package com.mopub.common.privacy;

import android.content.Context;

public class PersonalInfoManager {
    /** Consent is unknown until granted; the dialog is asked for while it is unknown. */
    private boolean consentGranted;
    private boolean dialogLoaded;
    private boolean dialogShown;

    public PersonalInfoManager(Context context) {
    }

    public boolean shouldShowConsentDialog() {
        return !consentGranted && !dialogShown;
    }

    public void grantConsent() {
        consentGranted = true;
    }

    public void loadConsentDialog(ConsentDialogListener listener) {
        dialogLoaded = true;
        if (listener != null) {
            listener.onConsentDialogLoaded();
        }
    }

    /** Shows the loaded dialog; false when none was loaded. */
    public boolean showConsentDialog() {
        if (!dialogLoaded) {
            return false;
        }
        dialogShown = true;
        return true;
    }
}
