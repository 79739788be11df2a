/*
 * Checks the Pangle feed and express banner slots, the full-screen show and the reward load with
 * fill on, each by its exact ordered event list. The feed ad is clicked through a view found by
 * resource id in the inflated layout, and the express banner through the slot's only child.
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
public class B2PangleTest {

    @After
    public void fillOff() {
        AdStubs.fill = false;
    }

    @Test
    public void pangleFeedExpressFullScreenAndRewardReachTheApp() {
        AdNetworkFlow flow = new AdNetworkFlow(true);

        // Feed ad: inflated into the slot by the renderer; its media frame takes clicks.
        List<String> events = new ArrayList<>();
        MediationNativeAdView feed = flow.showNative(events, "pangle_native");
        // findViewById searches the whole slot tree, so the frame need not be a direct child; if
        // the id is absent it returns null and the click throws.
        feed.findViewById(R.id.ju).performClick();
        assertEquals(asList("loaded MEDIATION_PANGLE_NATIVE", "ACTION_SHOW MEDIATION_PANGLE_NATIVE",
                "ACTION_CLICK MEDIATION_PANGLE_NATIVE"), events);

        // Express banner: only TTExpressListener puts the rendered view into the slot.
        events.clear();
        MediationNativeAdView banner = flow.showNative(events, "pangle_banner");
        // Exactly one child: a leftover placeholder or a second added view fails here.
        assertEquals(1, banner.getChildCount());
        banner.getChildAt(0).performClick();
        assertEquals(asList("loaded MEDIATION_PANGLE_BANNER", "ACTION_SHOW MEDIATION_PANGLE_BANNER",
                "ACTION_CLICK MEDIATION_PANGLE_BANNER"), events);

        assertEquals(asList("loaded MEDIATION_PANGLE_FULL", "ACTION_SHOW MEDIATION_PANGLE_FULL",
                "ACTION_CLOSE MEDIATION_PANGLE_FULL"), flow.showFull("pangle_full"));
        assertEquals("dismissed true", flow.rewarded("pangle_reward"));
    }
}
