/*
 * With fill off, a native and banner waterfall, a full-screen waterfall and a reward waterfall
 * each end in only the last type's failure. The full-screen path also records "not shown" and the
 * reward path yields "result false".
 */
package ads.mediation;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class B2NoFillTest {

    /** Switch off: each network answers with its own no-fill callback and the waterfall walks on to its end. */
    @Test
    public void everyB2NetworkFailsThroughToTheEndOfTheWaterfall() {
        // Fill is set false here, so no after-test reset is needed for this class.
        AdNetworkFlow flow = new AdNetworkFlow(false);

        List<String> events = new ArrayList<>();
        flow.showNative(events, "pangle_native", "pangle_banner", "mp_native", "mp_banner",
                "smaato_native", "smaato_banner", "adcplony_banner");
        assertEquals(singletonList("failed MEDIATION_ADCPLONY_BANNER"), events);

        assertEquals(asList("failed MEDIATION_ADCPLONY_FULL", "not shown"),
                flow.showFull("pangle_full", "mp_full", "tapjoy_full", "smaato_full", "adcplony_full"));
        assertEquals("result false",
                flow.rewarded("pangle_reward", "mp_reward", "tapjoy_reward", "smaato_reward", "adcplony_reward"));
    }
}
