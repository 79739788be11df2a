/*
 * Checks that a Tapjoy full-screen placement shows and closes with no reward event, while the
 * reward placement shown through the same full-screen path adds ACTION_REWARD before its close. It
 * also checks that the reward load ends with "dismissed true".
 */
package ads.mediation;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adstub.AdStubs;

@RunWith(RobolectricTestRunner.class)
public class B2TapjoyTest {

    @After
    public void fillOff() {
        AdStubs.fill = false;
    }

    @Test
    public void tapjoyContentShowsAndRewardsOnlyTheRewardPlacement() {
        AdNetworkFlow flow = new AdNetworkFlow(true);

        assertEquals(asList("loaded MEDIATION_TAPJOY_FULL", "ACTION_SHOW MEDIATION_TAPJOY_FULL",
                "ACTION_CLOSE MEDIATION_TAPJOY_FULL"), flow.showFull("tapjoy_full"));
        assertEquals(asList("loaded MEDIATION_TAPJOY_REWARD", "ACTION_SHOW MEDIATION_TAPJOY_REWARD",
                "ACTION_REWARD MEDIATION_TAPJOY_REWARD", "ACTION_CLOSE MEDIATION_TAPJOY_REWARD"), flow.showFull("tapjoy_reward"));
        assertEquals("dismissed true", flow.rewarded("tapjoy_reward"));
    }
}
