/*
 * Starts a set of ad network SDKs and records, for each tracked network, whether its init callback
 * has reported success. One shared instance from getInstance holds the ready flags. initializeSdks
 * reads the flags to skip networks that already finished, and the SDK callbacks set them later. A
 * flag therefore stays false until its SDK reports back, and a second call made before then starts
 * that SDK again. MoPub is started separately through initMoPub, which needs an Activity and also
 * decides whether to load and show the MoPub consent dialog.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.RemoteConfig;
import app.constants.StringConstantsB;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.smaato.sdk.core.Config;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.log.LogLevel;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import java.util.Hashtable;

public class AdSdkInitializer {
    public static AdSdkInitializer instance;
    /**
     * Each ready flag starts false and is written only from an SDK callback. initializeSdks and
     * initMoPub test the flags so they do not start a network that already reported success.
     */
    public boolean vungleReady;
    public boolean appLovinReady;
    public boolean unityReady;
    public boolean adMobReady;
    public boolean moPubReady;
    public boolean inMobiReady;

    /**
     * Double-checked locking: the outer test avoids taking the lock once the instance exists, and
     * the inner test stops two threads that both saw null from creating two instances.
     */
    public static AdSdkInitializer getInstance() {
        if (instance == null) {
            synchronized (AdSdkInitializer.class) {
                if(instance==null){
                    instance = new AdSdkInitializer();
                }
            }
        }
        return instance;
    }
    /**
     * The status argument is not inspected, so adMobReady becomes true on any completion callback
     * from MobileAds.initialize.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus){
        adMobReady = true;
    }
    /**
     * Runs the SDK starts in a fixed order. Networks guarded by a ready flag are skipped once that
     * flag is true, and Audience Network is guarded by its own isInitialized check. Pangle,
     * Smaato, Tapjoy and AdColony have no guard and are started on every call.
     */
    public void initializeSdks(Context context) {

        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(result -> {
                    })
                    .initialize();
        }
        if(!adMobReady){
            MobileAds.initialize(context, this::onMobileAdsInitialized);
        }
        try {
            // Both Pangle callbacks are empty, so its outcome is not recorded in any field.
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId("YOUR_PANGLE_APP_ID")
                    .supportMultiProcess(false)
                    .debug(false)
                    .coppa(0)
                    .build(), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                }

                @Override
                public void fail(int code, String msg) {
                }
            });
        } catch (Exception ignored) {
        }
        if(!appLovinReady){
            try {
                // The mediation provider is set on the SDK instance before initializeSdk is
                // called.
                AppLovinSdk.getInstance(context).setMediationProvider("max");
                AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                        appLovinReady = true;
                    }
                });
            } catch (Exception e) {
            }
        }

        if(!unityReady){
            // Only onInitializationComplete changes state. A failure leaves unityReady false, so
            // the next initializeSdks call tries Unity again.
            UnityAds.initialize(context, "YOUR_UNITY_GAME_ID", false, true, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {
                    unityReady = true;
                }
                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                }
            });
        }
        if(!vungleReady){
            try {
                // Errors leave vungleReady false, so Vungle is initialised again on a later call.
                Vungle.init("YOUR_VUNGLE_APP_ID", context, new InitCallback() {
                    @Override
                    public void onSuccess() {
                        vungleReady = true;
                    }

                    @Override
                    public void onError(final VungleException throwable) {

                    }

                    @Override
                    public void onAutoCacheAdAvailable(final String placementId) {

                    }
                });
            } catch (Exception e) {
            }
        }
        if(!inMobiReady){
            try {
                InMobiSdk.setLogLevel(InMobiSdk.LogLevel.NONE);
                InMobiSdk.init(context, "YOUR_INMOBI_ACCOUNT_ID", null, new SdkInitializationListener() {
                    @Override
                    public void onInitializationComplete(@Nullable Error error) {
                        // inMobiReady is true only when the listener receives a null error, and a
                        // non-null error sets it back to false.
                        inMobiReady = error == null;
                    }
                });
            } catch (Exception e) {
            }
        }
        try {
            Config config = Config.builder()
                    .setLogLevel(LogLevel.ERROR)
                    .setHttpsOnly(true)
                    .build();
            // Smaato and Tapjoy are given the application object from ApplicationBase rather than
            // the context passed in.
            SmaatoSdk.init(ApplicationBase.getInstance(), config, "YOUR_SMAATO_PUBLISHER_ID");
        } catch (Exception e) {
        }
        try {
            Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
            connectFlags.put("TJC_OPTION_ENABLE_LOGGING", false);
            connectFlags.put("TJC_OPTION_USER_ID", "USER_ID_GOES_HERE");

            Tapjoy.connect(ApplicationBase.getInstance(),
                    "YOUR_TAPJOY_SDK_KEY",
                    connectFlags,
                    new TJConnectListener() {
                        @Override
                        public void onConnectSuccess() {
                        }

                        @Override
                        public void onConnectFailure() {
                        }
                    });

        } catch (Exception ignored) {
        }
        // AdColony configure sits outside any try block, so an exception here propagates to the
        // caller and the AdMediationSetup call below is not reached.
        com.adcolony.sdk.AdColony.configure(ApplicationBase.getInstance(), "YOUR_ADCOLONY_APP_ID");
        // Obtains the AdMediationSetup singleton after every SDK start above has been issued.
        AdMediationSetup.getInstance();

    }
    /**
     * A null activity throws at getClass inside the try, and the catch swallows it, so nothing
     * starts. The moPubReady test makes repeat calls do nothing once MoPub has finished starting.
     */
    public void initMoPub(Activity activity) {
        try {
            if (!moPubReady && Activity.class.isAssignableFrom(activity.getClass())) {
                final SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID")
                        .withLogLevel(MoPubLog.LogLevel.NONE)
                        .build();
                MoPub.initializeSdk(activity, sdkConfiguration, new com.mopub.common.SdkInitializationListener() {
                    @Override
                    public void onInitializationFinished() {
                        // moPubReady is set before the consent handling, so it reflects that the
                        // SDK has started, not the consent outcome.
                        moPubReady = true;
                        final PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
                        if (personalInfoManager != null) {
                            if (personalInfoManager.shouldShowConsentDialog()) {
                                // The remote flag defaults to false when unset, and in that case
                                // the dialog path is taken.
                                if (RemoteConfig.getBoolean(StringConstantsB.constantB17, false)) {
                                    // The flag skips the dialog; consent stays unknown, as the user gave none.
                                } else {
                                    // The dialog is shown only after it has loaded. A load failure
                                    // is ignored, and nothing retries it during this start.
                                    personalInfoManager.loadConsentDialog(new ConsentDialogListener() {
                                        @Override
                                        public void onConsentDialogLoaded() {
                                            personalInfoManager.showConsentDialog();
                                        }

                                        @Override
                                        public void onConsentDialogLoadFailed(@NonNull MoPubErrorCode moPubErrorCode) {
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

}
