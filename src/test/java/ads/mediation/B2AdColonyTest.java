/*
 * Drives the adcplony banner slot, full-screen show and reward load through AdNetworkFlow with
 * fill on, and compares each exact ordered event list. The static fill switch is reset after the
 * test so that it does not carry over.
 */
package ads.mediation;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.mediation.wrapper.entity.load.MediationNativeAdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adstub.AdStubs;

@RunWith(RobolectricTestRunner.class)
public class B2AdColonyTest {

    @After
    public void fillOff() {
        AdStubs.fill = false;
    }

    @Test
    public void adColonyBannerInterstitialAndRewardReachTheApp() {
        AdNetworkFlow flow = new AdNetworkFlow(true);

        List<String> events = new ArrayList<>();
        MediationNativeAdView banner = flow.showNative(events, "adcplony_banner");
        // The banner's ad view is expected as the slot's first child; a click on it must arrive as
        // ACTION_CLICK.
        banner.getChildAt(0).performClick();
        assertEquals(asList("loaded MEDIATION_ADCPLONY_BANNER", "ACTION_SHOW MEDIATION_ADCPLONY_BANNER",
                "ACTION_CLICK MEDIATION_ADCPLONY_BANNER"), events);

        // The interstitial is really shown: its close comes from the SDK after show().
        assertEquals(asList("loaded MEDIATION_ADCPLONY_FULL", "ACTION_SHOW MEDIATION_ADCPLONY_FULL",
                "ACTION_CLOSE MEDIATION_ADCPLONY_FULL"), flow.showFull("adcplony_full"));
        // The reward arrives through the SDK's reward listener, matched by zone.
        assertEquals("dismissed true", flow.rewarded("adcplony_reward"));
    }
}
