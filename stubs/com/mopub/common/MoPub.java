// Stand-in for the MoPub SDK (not served): MoPub, SDK init and the privacy manager.
package com.mopub.common;

import android.content.Context;

import com.mopub.common.privacy.PersonalInfoManager;

public class MoPub {
    private static volatile boolean initialized;
    private static PersonalInfoManager personalInfoManager;

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        if (personalInfoManager == null) {
            personalInfoManager = new PersonalInfoManager(context);
        }
        initialized = true;
        if (listener != null) {
            listener.onInitializationFinished();
        }
    }

    /** Null until the SDK has been initialised. */
    public static PersonalInfoManager getPersonalInformationManager() {
        return initialized ? personalInfoManager : null;
    }
}
