/*
 * Unit-level checks on the pieces under the ad flows. AdJobsTest helpers write config keys, build
 * one-entry waterfalls and idle the looper, and AdJobsTest.resetAds clears ad state after every
 * test. The tests cover bucketed waterfall parsing and the life of a cached full-screen ad through
 * a single show, expiry and cancel. They also cover per-network, per-placement and daily show
 * limits, long and size values read from config, and the overlay a click raises for a cooldown.
 */
package ads.mediation;

import static app.ads.AdJobsTest.idle;
import static app.ads.AdJobsTest.key;
import static app.ads.AdJobsTest.remoteConfig;
import static app.ads.AdJobsTest.waterfall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.MediationAds;
import ads.mediation.bridge.MediationType;
import adstub.AdStubs;
import app.ads.AdConfigStore;
import app.ads.AdImpressionStore;
import app.ads.AdJobsTest;
import app.ads.AdManager;
import app.ads.AdMediationSetup;
import app.ads.base.AdUtils;
import app.constants.StringTable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the ad jobs rest on: the waterfall read from the remote config, the full-screen cache
 * and the show gate's intervals and daily caps.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationRulesTest {

    /**
     * AdManager and the stores are singletons, so state left by one test would otherwise reach the
     * next.
     */
    @After
    public void tearDown() {
        AdJobsTest.resetAds();
    }

    @Test
    public void waterfallComesFromTheRemoteConfig() {
        String full = key(MediationType.MEDIATION_ADMOB_FULL);
        String reward = key(MediationType.MEDIATION_ADMOB_REWARD);
        String sep = StringTable.SEPARATOR;
        // Bucket "0-100" holds a FULL group with entries "never" (range 0-0) and "always" (0-100),
        // an unknown type, and a REWARD group with "r"; bucket "0-0" holds "off". The result keeps
        // config order: "always" from the FULL group, the unknown type dropped, then "r", with
        // nothing from "0-0".
        remoteConfig(StringTable.GROUPS_PREFIX + "wf", "{\"0-100\":["
                + "{\"type\":\"" + full + "\",\"entries\":[\"never" + sep + "0-0\",\"always" + sep + "0-100\"]},"
                + "{\"type\":\"no_such_network\",\"entries\":[\"x" + sep + "0-100\"]},"
                + "{\"type\":\"" + reward + "\",\"entries\":[\"r" + sep + "0-100\"]}],"
                + "\"0-0\":[{\"type\":\"" + full + "\",\"entries\":[\"off" + sep + "0-100\"]}]}");

        List<AdPlacement> placements = AdConfigStore.getInstance().getGroupList("wf");
        assertEquals(2, placements.size());
        assertEquals(MediationType.MEDIATION_ADMOB_FULL, placements.get(0).mediationType);
        assertEquals("always", placements.get(0).placementId);
        assertEquals(MediationType.MEDIATION_ADMOB_REWARD, placements.get(1).mediationType);
        assertEquals("r", placements.get(1).placementId);
        // A placement with no config key gives an empty list rather than null.
        assertTrue(AdConfigStore.getInstance().getGroupList("missing").isEmpty());
    }

    @Test
    public void cachedAdIsShownOnceFreshAndNotAfterCancel() {
        AdStubs.fill = true;
        remoteConfig(StringTable.GROUPS_PREFIX + "cache", waterfall(key(MediationType.MEDIATION_ADMOB_FULL), "inter-unit"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager ads = AdManager.getInstance();

        // loadAd returns an int handle at once; idle lets the stubbed load finish before the type
        // is read.
        int handle = ads.loadAd(activity, "cache", null);
        idle();
        assertEquals(MediationType.MEDIATION_ADMOB_FULL, MediationAds.getAdType(handle));
        assertTrue(MediationAds.showAd(activity, handle, null));
        // The first show consumes the cached ad, so a second show of the same handle returns
        // false.
        assertFalse(MediationAds.showAd(activity, handle, null));

        int stale = ads.loadAd(activity, "cache", null);
        idle();
        // Moving createdAt back 40 minutes makes the fresh ad read as MEDIATION_UNKNOWN and refuse
        // to show, so its lifetime is shorter than 40 minutes.
        RewardedAdManager.getInstance().adsById.get(stale).createdAt -= 40 * 60 * 1000L;
        assertEquals(MediationType.MEDIATION_UNKNOWN, MediationAds.getAdType(stale));
        assertFalse(MediationAds.showAd(activity, stale, null));

        List<Boolean> results = new ArrayList<>();
        int cancelled = ads.loadAd(activity, "cache", (ok, type) -> results.add(ok));
        // Cancelling before idle means the callback never runs and the handle resolves to no ad.
        ads.cancelAd(cancelled);
        idle();
        assertTrue(results.isEmpty());
        assertEquals(MediationType.MEDIATION_UNKNOWN, MediationAds.getAdType(cancelled));
    }

    @Test
    public void showGateHoldsByIntervalAndDailyCap() {
        String full = key(MediationType.MEDIATION_ADMOB_FULL);
        String reward = key(MediationType.MEDIATION_ADMOB_REWARD);
        // "typed" gets a 60000 ms interval for ADMOB_FULL only, "paced" a 60000 ms interval for
        // the whole placement, and the default ceiling caps ADMOB_REWARD at 2 shows.
        remoteConfig(StringTable.NETWORK_VALUE_CONFIG, "{\"typed\":{\"" + full + "\":60000}}",
                StringTable.VALUE_CONFIG, "{\"paced\":60000}",
                StringTable.DEFAULT_PLACEMENT_CONFIG, "{\"" + StringTable.CEILING + "\":{\"" + reward + "\":\"2\"}}");
        AdMediationSetup gate = AdMediationSetup.getInstance();
        AdImpressionStore store = AdImpressionStore.getInstance();

        // A per-network interval holds that network only; a placement interval holds every network.
        store.recordShow("typed", MediationType.MEDIATION_ADMOB_FULL);
        // Right after the recorded show, less than 60000 ms has passed, so FULL is held on "typed"
        // while OPEN there still passes.
        assertFalse(gate.shouldLoadAd(MediationType.MEDIATION_ADMOB_FULL, "typed"));
        assertTrue(gate.shouldLoadAd(MediationType.MEDIATION_ADMOB_OPEN, "typed"));
        store.recordShow("paced", MediationType.MEDIATION_ADMOB_FULL);
        assertFalse(gate.shouldLoadAd(MediationType.MEDIATION_ADMOB_OPEN, "paced"));

        // The global daily cap counts a network's shows over all placements, and a new day clears it.
        store.recordShow("a", MediationType.MEDIATION_ADMOB_REWARD);
        // One REWARD show (on "a") is under the cap of 2, so "c" may load; the second, on "b",
        // reaches 2 and blocks it although "c" itself never showed.
        assertTrue(gate.shouldLoadAd(MediationType.MEDIATION_ADMOB_REWARD, "c"));
        store.recordShow("b", MediationType.MEDIATION_ADMOB_REWARD);
        assertFalse(gate.shouldLoadAd(MediationType.MEDIATION_ADMOB_REWARD, "c"));
        // Setting the last action time 25 hours back makes the store treat the two shows as a
        // previous day's, so the cap no longer holds.
        store.prefs.edit().putLong(store.lastActionTimeKey, System.currentTimeMillis() - 25 * 60 * 60 * 1000L).commit();
        assertTrue(gate.shouldLoadAd(MediationType.MEDIATION_ADMOB_REWARD, "c"));
    }

    @Test
    public void longIntervalsAndDimensionsAreReadFromTheirKeys() {
        remoteConfig(StringTable.VALUE_CONFIG, "{\"monthly\":2592000000}",
                StringTable.DIMENSIONS_CONFIG, "{\"full\":{\"" + StringTable.WIDTH + "\":2000,\"" + StringTable.HEIGHT + "\":3000}}");
        // 2592000000 exceeds Integer.MAX_VALUE (2147483647), so the interval must be read and
        // returned as a long to come back intact.
        assertEquals(2592000000L, AdConfigStore.getInstance().getShowInterval("monthly"));
        // Width and height are read from the WIDTH and HEIGHT keys inside the placement's object.
        AdConfigStore.Dimensions dimensions = AdConfigStore.getInstance().getDimensions("full");
        assertEquals(2000, dimensions.width);
        assertEquals(3000, dimensions.height);
    }

    @Test
    public void anAdClickHidesTheSlotAndCoversTheScreenForItsCooldown() {
        String full = key(MediationType.MEDIATION_ADMOB_FULL);
        // Enables ADMOB_FULL for "cool" with 5000 under WEIGHT; the overlay is gone after a 5000
        // ms sleep plus idle, and the test treats that value as the cooldown in milliseconds.
        remoteConfig(StringTable.PLACEMENT_PREFIX + "cool", "{\"" + StringTable.ENABLED + "\":{\"" + full + "\":\"true\"},"
                + "\"" + StringTable.WEIGHT + "\":{\"" + full + "\":\"5000\"}}");
        // Grants the draw-over-apps permission in Robolectric's settings shadow before the click
        // is tracked.
        ShadowSettings.setCanDrawOverlays(true);
        View slot = new View(RuntimeEnvironment.getApplication());

        AdUtils.trackAndHide("cool", MediationType.MEDIATION_ADMOB_FULL, slot);
        assertEquals(View.GONE, slot.getVisibility());
        OverlayManager overlay = OverlayManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(overlay.shown);
        // Under Robolectric SystemClock.sleep advances the virtual clock instead of blocking; idle
        // then runs whatever became due, including the overlay's removal.
        SystemClock.sleep(5000);
        idle();
        assertFalse(overlay.shown);
    }
}
