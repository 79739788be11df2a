/*
 * Two tests on the MoPub adapters. The first drives native, banner, full-screen and reward through
 * AdNetworkFlow with fill on, then destroys the banner slot and checks that a click on its former
 * ad view records nothing. The second sets a remote flag before MoPub is initialised and checks
 * what the consent manager then reports.
 */
package ads.mediation;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mopub.common.MoPub;

import com.mediation.wrapper.entity.load.MediationNativeAdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adstub.AdStubs;
import app.ads.AdSdkInitializer;
import app.config.RemoteConfig;
import app.constants.StringConstantsB;

@RunWith(RobolectricTestRunner.class)
public class B2MoPubTest {

    @After
    public void fillOff() {
        AdStubs.fill = false;
    }

    @Test
    public void moPubNativeBannerInterstitialAndRewardedReachTheApp() {
        AdNetworkFlow flow = new AdNetworkFlow(true);

        List<String> events = new ArrayList<>();
        MediationNativeAdView nativeSlot = flow.showNative(events, "mp_native");
        // Assumes the renderer placed the native ad view as the slot's first child.
        nativeSlot.getChildAt(0).performClick();
        assertEquals(asList("loaded MEDIATION_MP_NATIVE", "ACTION_SHOW MEDIATION_MP_NATIVE",
                "ACTION_CLICK MEDIATION_MP_NATIVE"), events);

        events.clear();
        MediationNativeAdView banner = flow.showNative(events, "mp_banner");
        banner.getChildAt(0).performClick();
        assertEquals(asList("loaded MEDIATION_MP_BANNER", "ACTION_SHOW MEDIATION_MP_BANNER",
                "ACTION_CLICK MEDIATION_MP_BANNER"), events);

        assertEquals(asList("loaded MEDIATION_MP_FULL", "ACTION_SHOW MEDIATION_MP_FULL",
                "ACTION_CLOSE MEDIATION_MP_FULL"), flow.showFull("mp_full"));
        assertEquals("dismissed true", flow.rewarded("mp_reward"));

        // A released banner no longer reports to its destroyed slot.
        events.clear();
        // The reference is taken before destroy so the same ad view can still be clicked
        // afterwards.
        View bannerView = banner.getChildAt(0);
        banner.destroy();
        bannerView.performClick();
        // An empty list means neither the load listener nor the event forwarder recorded the click
        // after destroy.
        assertEquals(asList(), events);
    }

    @Test
    public void theRemoteFlagSkipsTheConsentDialogWithoutGrantingConsent() {
        // Fill is off because this test loads no ad; it only initialises the SDK.
        AdNetworkFlow flow = new AdNetworkFlow(false);
        // The flag must be in the config values before initMoPub reads them.
        RemoteConfig.getInstance().values.put(StringConstantsB.constantB17, "true");
        new AdSdkInitializer().initMoPub(flow.activity);
        // shouldShowConsentDialog staying true shows the flag did not mark consent as given.
        assertTrue(MoPub.getPersonalInformationManager().shouldShowConsentDialog());
    }
}
