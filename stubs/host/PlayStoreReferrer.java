// Stand-in for the Play Store's install-referrer service (a host program, com.android.vending): answers the
// app's referrer client with the referrer the install came with. StartApp.launch() installs the Play Store
// package and binds this as its GetInstallReferrerService.
package host;

import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public class PlayStoreReferrer extends IGetInstallReferrerService.Stub {
    public static final String PACKAGE = "com.android.vending";
    public static final String SERVICE = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
    /** The referrer of this install: an organic Play install. */
    public static final String REFERRER = "utm_source=google-play&utm_medium=organic";

    /** The service's only call (the client library's name for getInstallReferrer). */
    @Override
    public Bundle c(Bundle params) {
        Bundle details = new Bundle();
        details.putString("install_referrer", REFERRER);
        return details;
    }
}
