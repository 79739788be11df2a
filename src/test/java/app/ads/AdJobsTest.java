/*
 * Runs the app's ad placements end to end under Robolectric, with AdStubs.fill deciding whether
 * every network load fills or answers no fill. Each test writes waterfall JSON into RemoteConfig,
 * posts a ConfigUpdatedEvent and runs the main looper so the ad layer rereads it. It then loads
 * and shows ads through AdManager, RewardAdLoader, InterstitialCounter or a RingGroupAtc screen,
 * and checks what the listeners and views received. The ad singletons are static, so config and
 * instances would leak into the next test; tearDown calls resetAds to clear them.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.mediation.MediationManager;
import ads.mediation.OverlayManager;
import ads.mediation.RewardedAdManager;
import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.MediationAds;
import ads.mediation.bridge.MediationType;
import adstub.AdStubs;
import app.config.RemoteConfig;
import app.constants.IntentKeys;
import app.constants.StringKeys;
import app.constants.StringTable;
import app.model.ConfigUpdatedEvent;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.prisanex.hot.tik.ringtone.UI.RingGroupAtc;
import com.prisanex.hot.tik.ringtone.mediation.FullAdAct;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import popular.ringtones.android.i.phone.ringtone2022.R;

/**
 * The ad jobs run end to end through the app's own classes over the AdMob stand-in, with the
 * stand-in switch on (fill) and off (no fill).
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    /**
     * Returns AdMediation's own config key for the type, so the waterfalls below name each network
     * with the key the ad layer maps back to a MediationType.
     */
    public static String key(MediationType type) {
        return AdMediation.getMediationKey(type);
    }

    /** A placement's waterfall as the remote config lists it: one group per network, each with one unit. */
    public static String waterfall(String... networkAndUnit) {
        // Arguments come in pairs: network key, then unit id. An odd count makes the i + 1 read
        // run past the array end and throw. For example waterfall("k", "u") gives
        // {"0-100":[{"<GROUP_TYPE>":"k","<GROUP_ENTRIES>":["u<SEPARATOR>0-100"]}]}, with the
        // constants' values in place of the angle brackets.
        StringBuilder groups = new StringBuilder();
        for (int i = 0; i < networkAndUnit.length; i += 2) {
            // The comma goes only between groups, so one pair yields a single object and the array
            // stays valid JSON.
            if (groups.length() > 0) groups.append(',');
            groups.append("{\"").append(StringTable.GROUP_TYPE).append("\":\"").append(networkAndUnit[i])
                    .append("\",\"").append(StringTable.GROUP_ENTRIES).append("\":[\"").append(networkAndUnit[i + 1])
                    .append(StringTable.SEPARATOR).append("0-100\"]}");
        }
        return "{\"0-100\":[" + groups + "]}";
    }

    /**
     * Arguments are key and value pairs written straight into RemoteConfig's map. A repeated key
     * overwrites the earlier value, and values stay until resetAds clears them. The event makes
     * subscribers reread the config, and the idle runs any work they post to the main thread
     * before the test goes on.
     */
    public static void remoteConfig(String... keyAndValue) {
        for (int i = 0; i < keyAndValue.length; i += 2) {
            RemoteConfig.getInstance().values.put(keyAndValue[i], keyAndValue[i + 1]);
        }
        EventBus.getDefault().post(new ConfigUpdatedEvent());
        idle();
    }

    public static void idle() {
        // Robolectric's main looper runs posted work only when asked, so every ad callback queued
        // there happens here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Activity activity() {
        // A bare Activity driven through setup(), which hosts preload and show calls without any
        // screen logic of its own.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static RingGroupAtc groupScreen() {
        // The screen is started with an empty list extra, and the idle lets its ad slot finish
        // loading before the screen is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RingGroupAtc.class)
                .putExtra(IntentKeys.EXTRA_LIST, new ArrayList<>());
        RingGroupAtc screen = Robolectric.buildActivity(RingGroupAtc.class, intent).setup().get();
        idle();
        return screen;
    }

    /** The ad layer's singletons outlive one test's Application; drop them with the test's config. */
    public static void resetAds() {
        AdStubs.fill = false;
        RemoteConfig.getInstance().values.clear();
        // EventBus.getDefault() is static too, so the old store is unregistered before the
        // reference is dropped. Otherwise it would still receive the next test's
        // ConfigUpdatedEvent.
        if (AdConfigStore.instance != null) EventBus.getDefault().unregister(AdConfigStore.instance);
        AdConfigStore.instance = null;
        AdManager.instance = null;
        AdMediationSetup.instance = null;
        AdMediationManager.instance = null;
        AdImpressionStore.instance = null;
        RewardedAdManager.instance = null;
        MediationManager.instance = null;
        OverlayManager.instance = null;
    }

    @After
    public void tearDown() {
        resetAds();
    }

    @Test
    public void nativeAdAndBannerFillAScreensSlot() {
        AdStubs.fill = true;
        remoteConfig(StringTable.GROUPS_PREFIX + StringKeys.GROUP_LIST, waterfall(key(MediationType.MEDIATION_ADMOB_NATIVE), "native-unit"));
        RingGroupAtc screen = groupScreen();
        MediationNativeAdView slot = screen.getNativeAdView();
        NativeAdView nativeView = (NativeAdView) slot.getChildAt(0);
        // With fill on and a native-only waterfall for the list group, the slot's first child is a
        // NativeAdView that holds a loaded ad.
        assertTrue(nativeView.getNativeAd() != null);
        assertTrue(nativeView.findViewById(R.id.co).getVisibility() == View.VISIBLE);
        // The slot's load result went back to the screen, which may load its next ad.
        assertFalse(screen.adShown);

        // The same key is replaced with a banner waterfall, and a second screen is built because
        // the first one has already loaded its slot.
        remoteConfig(StringTable.GROUPS_PREFIX + StringKeys.GROUP_LIST, waterfall(key(MediationType.MEDIATION_ADMOB_BANNER), "banner-unit"));
        screen = groupScreen();
        assertTrue(screen.getNativeAdView().getChildAt(0) instanceof AdView);
        // The banner view carries the unit id given in the waterfall, which shows the id was taken
        // from the config entry.
        assertEquals("banner-unit", ((AdView) screen.getNativeAdView().getChildAt(0)).getAdUnitId());
    }

    @Test
    public void interstitialIsPreloadedAndShownByName() {
        AdStubs.fill = true;
        remoteConfig(StringTable.GROUPS_PREFIX + "inter", waterfall(key(MediationType.MEDIATION_ADMOB_FULL), "inter-unit"));
        Activity activity = activity();
        List<Boolean> loaded = new ArrayList<>();
        List<AdEventForwarder.AdAction> actions = new ArrayList<>();

        // The listener is called once with ok true, and the loaded ad stays pending under the
        // placement name until it is shown.
        AdManager.getInstance().preload(activity, "inter", (ok, type) -> loaded.add(ok));
        idle();
        assertEquals(List.of(true), loaded);
        assertTrue(AdManager.getInstance().isPending("inter"));

        // showAdByName returns true only when an ad is pending for the name. The idle then
        // delivers the show and close actions in that order.
        assertTrue(AdManager.getInstance().showAdByName(activity, "inter", (type, action, outcome) -> actions.add(action)));
        idle();
        assertEquals(List.of(AdEventForwarder.AdAction.ACTION_SHOW, AdEventForwarder.AdAction.ACTION_CLOSE), actions);
        // Shown once: the name no longer has a pending ad.
        assertFalse(AdManager.getInstance().showAdByName(activity, "inter", null));
    }

    @Test
    public void rewardedAdGrantsItsRewardThroughRewardAdLoader() {
        AdStubs.fill = true;
        remoteConfig(StringTable.GROUPS_PREFIX + "unlock", waterfall(key(MediationType.MEDIATION_ADMOB_REWARD), "reward-unit"));
        List<String> results = new ArrayList<>();

        // The first load argument, 14000, is passed as it stands.
        new RewardAdLoader(activity(), "unlock").load(14000, new RewardAdLoader.RewardListener() {
            @Override
            public void onResult(boolean result) {
                results.add("result " + result);
            }

            @Override
            public void onDismissed(boolean earnedReward) {
                results.add("dismissed " + earnedReward);
            }
        });
        idle();
        // On a filled load only onDismissed(true) arrives, and onResult is not called on this
        // path.
        assertEquals(List.of("dismissed true"), results);
    }

    @Test
    public void appOpenAdIsShownByName() {
        AdStubs.fill = true;
        remoteConfig(StringTable.GROUPS_PREFIX + "open", waterfall(key(MediationType.MEDIATION_ADMOB_OPEN), "open-unit"));
        Activity activity = activity();
        List<AdEventForwarder.AdAction> actions = new ArrayList<>();

        AdManager.getInstance().preload(activity, "open", null);
        idle();
        // pendingIds maps the placement name to the id of the pending ad, and MediationAds reads
        // the ad type from it. This shows the open waterfall produced an app open ad.
        assertEquals(MediationType.MEDIATION_ADMOB_OPEN, MediationAds.getAdType(AdManager.getInstance().pendingIds.get("open")));
        assertTrue(AdManager.getInstance().showAdByName(activity, "open", (type, action, outcome) -> actions.add(action)));
        idle();
        assertEquals(List.of(AdEventForwarder.AdAction.ACTION_SHOW, AdEventForwarder.AdAction.ACTION_CLOSE), actions);
    }

    @Test
    public void fullScreenNativeAdIsShownInFullAdAct() {
        AdStubs.fill = true;
        remoteConfig(StringTable.GROUPS_PREFIX + "native_full", waterfall(key(MediationType.MEDIATION_ADMOB_NATIVE_FULL), "native-full-unit"));
        Activity activity = activity();
        AdManager.getInstance().preload(activity, "native_full", null);
        idle();
        assertTrue(AdManager.getInstance().showAdByName(activity, "native_full", null));
        idle();

        // A full-screen native ad is shown by starting FullAdAct, not in the calling activity. The
        // started intent is taken from the shadow application and built into a real activity so
        // that its setup runs.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FullAdAct.class.getName(), started.getComponent().getClassName());
        FullAdAct full = Robolectric.buildActivity(FullAdAct.class, started).setup().get();
        idle();
        // The activity is still open after setup, which goes with the slot below holding a loaded
        // native ad.
        assertFalse(full.isFinishing());
        LinearLayout host = full.findViewById(R.id.h5);
        MediationNativeAdView slot = (MediationNativeAdView) host.getChildAt(0);
        assertTrue(((NativeAdView) slot.getChildAt(0)).getNativeAd() != null);
    }

    @Test
    public void waterfallMovesOnWhenANetworkFails() {
        AdStubs.fill = true;
        // IronSource has no adapter that can load, so the AdMob entry after it serves the placement.
        remoteConfig(StringTable.GROUPS_PREFIX + "chain", waterfall(key(MediationType.MEDIATION_IRON_FULL), "iron-unit",
                key(MediationType.MEDIATION_ADMOB_FULL), "inter-unit"));
        Activity activity = activity();
        AdManager.getInstance().preload(activity, "chain", null);
        idle();
        // The pending ad's type is the AdMob interstitial, so the second group served the
        // placement after the first could not.
        assertEquals(MediationType.MEDIATION_ADMOB_FULL, MediationAds.getAdType(AdManager.getInstance().pendingIds.get("chain")));

        // Without fill every network answers "no fill"; the placement fails once, after its last entry.
        AdStubs.fill = false;
        remoteConfig(StringTable.GROUPS_PREFIX + "chain2", waterfall(key(MediationType.MEDIATION_ADMOB_FULL), "a",
                key(MediationType.MEDIATION_ADMOB_REWARD), "b"));
        List<Boolean> results = new ArrayList<>();
        AdManager.getInstance().preload(activity, "chain2", (ok, type) -> results.add(ok));
        idle();
        // Exactly one false arrives for the whole placement, not one per failing entry.
        assertEquals(List.of(false), results);
    }

    @Test
    public void capsHoldASecondShowBack() {
        AdStubs.fill = true;
        String inter = waterfall(key(MediationType.MEDIATION_ADMOB_FULL), "inter-unit");
        remoteConfig(StringTable.GROUPS_PREFIX + "counted", inter,
                StringTable.INTERSTITIAL_COUNTER_CONFIG, "{\"counted\":{\"" + StringTable.MAX_SHOWS + "\":2,\"" + StringTable.INTERVAL + "\":3}}");
        Activity activity = activity();
        InterstitialCounter counter = new InterstitialCounter("counted");
        List<Boolean> shown = new ArrayList<>();
        // Six triggers on one counter, with an idle after each so any load the counter began
        // finishes before the next trigger. The expected pattern shows ads on the second and sixth
        // triggers only.
        for (int i = 0; i < 6; i++) {
            shown.add(counter.tryShow(true, activity, null));
            idle();
            if (i == 4) assertTrue(AdManager.getInstance().isPending("counted"));
        }
        // The second ad is ready from the fifth trigger, but the interval holds it until the sixth.
        assertEquals(List.of(false, true, false, false, false, true), shown);

        // A daily show cap of one for AdMob interstitials on this placement.
        remoteConfig(StringTable.GROUPS_PREFIX + "capped", inter,
                StringTable.PLACEMENT_PREFIX + "capped", "{\"" + StringTable.CEILING + "\":{\"" + key(MediationType.MEDIATION_ADMOB_FULL) + "\":\"1\"}}");
        // CEILING maps the AdMob interstitial key to "1", which caps this placement's shows of
        // that network.
        AdManager.getInstance().preload(activity, "capped", null);
        idle();
        assertTrue(AdManager.getInstance().showAdByName(activity, "capped", null));
        idle();
        // AdImpressionStore recorded the single show under the placement name and network type.
        assertEquals(1, AdImpressionStore.getInstance().getStoredShowCount("capped", MediationType.MEDIATION_ADMOB_FULL));
        List<Boolean> second = new ArrayList<>();
        AdManager.getInstance().preload(activity, "capped", (ok, type) -> second.add(ok));
        idle();
        // The only network on the placement is at its cap, so the second preload reports one false
        // and nothing is pending to show.
        assertEquals(List.of(false), second);
        assertFalse(AdManager.getInstance().showAdByName(activity, "capped", null));
    }

    @Test
    public void withoutFillEachJobEndsInItsFailurePath() {
        // All four placements and the flag entry are written in one call, so a single
        // ConfigUpdatedEvent covers them. Fill stays off, as resetAds left it.
        remoteConfig(StringTable.GROUPS_PREFIX + StringKeys.GROUP_LIST, waterfall(key(MediationType.MEDIATION_ADMOB_NATIVE), "native-unit"),
                StringTable.FLAG_CONFIG, "{\"" + StringKeys.GROUP_LIST + "\":true}",
                StringTable.GROUPS_PREFIX + "inter", waterfall(key(MediationType.MEDIATION_ADMOB_FULL), "inter-unit"),
                StringTable.GROUPS_PREFIX + "unlock", waterfall(key(MediationType.MEDIATION_ADMOB_REWARD), "reward-unit"),
                StringTable.GROUPS_PREFIX + "native_full", waterfall(key(MediationType.MEDIATION_ADMOB_NATIVE_FULL), "native-full-unit"));

        // The slot keeps its placeholder and the screen may try again.
        RingGroupAtc screen = groupScreen();
        View placeholder = screen.getNativeAdView().getChildAt(0);
        assertTrue(placeholder instanceof FrameLayout);
        // The slot's first child is still a FrameLayout whose TextView shows
        // StringTable.placeholderText, so no ad view replaced it.
        assertEquals(StringTable.placeholderText, ((TextView) ((FrameLayout) placeholder).getChildAt(0)).getText().toString());
        assertFalse(screen.adShown);

        Activity activity = activity();
        List<Boolean> loaded = new ArrayList<>();
        AdManager.getInstance().preload(activity, "inter", (ok, type) -> loaded.add(ok));
        AdManager.getInstance().preload(activity, "native_full", (ok, type) -> loaded.add(ok));
        idle();
        // Both preloads report false. With no pending ad, both shows below return false.
        assertEquals(List.of(false, false), loaded);
        assertFalse(AdManager.getInstance().showAdByName(activity, "inter", null));
        assertFalse(AdManager.getInstance().showAdByName(activity, "native_full", null));
        idle();
        // No activity was started, so FullAdAct never opened for native_full.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        List<String> results = new ArrayList<>();
        new RewardAdLoader(activity, "unlock").load(14000, new RewardAdLoader.RewardListener() {
            @Override
            public void onResult(boolean result) {
                results.add("result " + result);
            }

            @Override
            public void onDismissed(boolean earnedReward) {
                results.add("dismissed " + earnedReward);
            }
        });
        idle();
        // On no fill only onResult(false) arrives, and onDismissed is never called.
        assertEquals(List.of("result false"), results);
    }
}
