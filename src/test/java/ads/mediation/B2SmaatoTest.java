/*
 * Checks the Smaato native and banner slots, full-screen show and reward load with fill on by
 * their exact ordered event lists; the static fill switch is reset afterwards.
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
import popular.ringtones.android.i.phone.ringtone2022.R;

@RunWith(RobolectricTestRunner.class)
public class B2SmaatoTest {

    @After
    public void fillOff() {
        AdStubs.fill = false;
    }

    @Test
    public void smaatoNativeBannerInterstitialAndRewardedReachTheApp() {
        AdNetworkFlow flow = new AdNetworkFlow(true);

        // Native: the renderer binds the assets into the Smaato layout; the call to action takes clicks.
        List<String> events = new ArrayList<>();
        MediationNativeAdView nativeSlot = flow.showNative(events, "smaato_native");
        // The lookup searches the whole slot tree; if the bound layout lacks this id, findViewById
        // returns null and the click throws.
        nativeSlot.findViewById(R.id.co).performClick();
        assertEquals(asList("loaded MEDIATION_SMAATO_NATIVE", "ACTION_SHOW MEDIATION_SMAATO_NATIVE",
                "ACTION_CLICK MEDIATION_SMAATO_NATIVE"), events);

        events.clear();
        MediationNativeAdView banner = flow.showNative(events, "smaato_banner");
        // The banner's ad view is expected as the slot's first child.
        banner.getChildAt(0).performClick();
        assertEquals(asList("loaded MEDIATION_SMAATO_BANNER", "ACTION_SHOW MEDIATION_SMAATO_BANNER",
                "ACTION_CLICK MEDIATION_SMAATO_BANNER"), events);

        assertEquals(asList("loaded MEDIATION_SMAATO_FULL", "ACTION_SHOW MEDIATION_SMAATO_FULL",
                "ACTION_CLOSE MEDIATION_SMAATO_FULL"), flow.showFull("smaato_full"));
        assertEquals("dismissed true", flow.rewarded("smaato_reward"));
    }
}
