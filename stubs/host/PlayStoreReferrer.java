// Stand-in for the Play Store's install-referrer service (a host program, com.android.vending): answers the
// app's referrer client with the referrer the install came with. StartApp.launch() installs the Play Store
// package and binds this as its GetInstallReferrerService.
package host;

import android.os.Bundle;

import installreferrer.ipc.service.InstallReferrerService;

public class PlayStoreReferrer extends InstallReferrerService.Stub {
    public static final String PACKAGE = "com.android.vending";
    public static final String SERVICE = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
    /** The referrer of this install: an organic Play install. */
    public static final String REFERRER = "utm_source=google-play&utm_medium=organic";

    @Override
    public Bundle getInstallReferrer(Bundle params) {
        Bundle details = new Bundle();
        details.putString("install_referrer", REFERRER);
        return details;
    }
}
