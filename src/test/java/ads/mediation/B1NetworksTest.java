/*
 * Runs each network through AdNetworkFlow and checks the exact ordered event lists that a slot, a
 * full-screen show and a reward load produce. A fill-off test then checks that a long waterfall
 * surfaces only its last failure. One test takes its unit ids from a config fetched from a local
 * server. The last test calls the Unity listeners directly to pin the order of reward and close.
 * Each private helper sets flow.unit before delegating, so every call chooses its own unit; start
 * must run first to create flow.
 */
package ads.mediation;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.unity3d.ads.UnityAds;
import com.prisanex.hot.tik.ringtone.mediation.FullAdAct;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.MediationType;
import ads.unity.UnityAdsListener;
import ads.unity.UnityShowListener;
import adstub.AdStubs;
import app.ads.AdEventForwarder;
import app.ads.base.CachedAd;
import app.config.RemoteConfig;
import app.constants.StringTable;
import app.network.ServerTestSupport;

import org.json.JSONArray;
import org.json.JSONObject;

import server.StandInServer;

/**
 * Facebook, AppLovin MAX, InMobi, Vungle and Unity through the app's own entry points: a remote
 * config waterfall naming one network type, then a MediationNativeAdView slot, AdManager
 * preload/showAdByName, or RewardAdLoader. Events read "loaded TYPE" / "failed TYPE" / "ACTION_x TYPE".
 */
@RunWith(RobolectricTestRunner.class)
public class B1NetworksTest {
    /**
     * JUnit makes a new test instance per test, so each test's start call gives it a fresh harness
     * and activity.
     */
    private AdNetworkFlow flow;

    /**
     * AdStubs.fill is static, so without this reset a fill-on test would leave the next test in
     * the same process filling ads.
     */
    @After
    public void fillOff() {
        AdStubs.fill = false;
    }

    private void start(boolean fill) {
        flow = new AdNetworkFlow(fill);
    }

    private MediationNativeAdView slot(List<String> events, String unit, String... typeKeys) {
        flow.unit = unit;
        return flow.showNative(events, typeKeys);
    }

    private List<String> full(String unit, String... typeKeys) {
        flow.unit = unit;
        return flow.showFull(typeKeys);
    }

    private String rewarded(String unit, String... typeKeys) {
        flow.unit = unit;
        return flow.rewarded(typeKeys);
    }

    /**
     * Depth-first pre-order search that returns the first view, root included, that is an instance
     * of type, subclasses too. It returns null when none matches, so a chained performClick throws
     * NullPointerException if the renderer did not add that SDK view.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Expected order for a slot that loads, shows and is clicked once.
     */
    private static List<String> shownAndClicked(String type) {
        return asList("loaded " + type, "ACTION_SHOW " + type, "ACTION_CLICK " + type);
    }

    /**
     * Expected order for a full-screen ad that loads, shows and closes with no reward event in
     * between.
     */
    private static List<String> fullShown(String type) {
        return asList("loaded " + type, "ACTION_SHOW " + type, "ACTION_CLOSE " + type);
    }

    @Test
    public void facebookNativeBannerInterstitialAndRewardedReachTheApp() {
        start(true);
        List<String> events = new ArrayList<>();
        MediationNativeAdView nativeSlot = slot(events, "fb_unit", "facebook_native");
        // A click on the SDK's own media view must reach the slot's event forwarder as
        // ACTION_CLICK for the native type.
        find(nativeSlot, com.facebook.ads.MediaView.class).performClick();
        assertEquals(shownAndClicked("MEDIATION_FACEBOOK_NATIVE"), events);

        events.clear();
        MediationNativeAdView banner = slot(events, "fb_unit", "facebook_banner");
        find(banner, com.facebook.ads.AdView.class).performClick();
        assertEquals(shownAndClicked("MEDIATION_FACEBOOK_BANNER"), events);

        assertEquals(fullShown("MEDIATION_FACEBOOK_FULL"), full("fb_unit", "facebook_full"));
        // A native full-screen ad is handed to FullAdAct, which renders it through the FB native path
        // (its show reports the rendered native type).
        List<String> nativeFull = full("fb_unit", "facebook_native_full");
        // The native full-screen ad runs in a started activity rather than inline, so the test
        // takes the intent from the application shadow and drives FullAdAct to destroy. Idling
        // then lets its events reach the list that full had already returned, because that list is
        // still referenced by the callbacks.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(FullAdAct.class, started).setup().pause().stop().destroy();
        AdNetworkFlow.idle();
        assertEquals(asList("loaded MEDIATION_FACEBOOK_NATIVE_FULL", "ACTION_SHOW MEDIATION_FACEBOOK_NATIVE",
                "ACTION_CLOSE MEDIATION_FACEBOOK_NATIVE_FULL"), nativeFull);
        // Exactly "dismissed true" means no onResult was recorded within the idled second on a
        // filled, shown reward.
        assertEquals("dismissed true", rewarded("fb_unit", "facebook_reward"));
    }

    @Test
    public void appLovinBannerInterstitialAndRewardedReachTheApp() {
        start(true);
        List<String> events = new ArrayList<>();
        MediationNativeAdView banner = slot(events, "max_unit", "applovin_banner");
        find(banner, com.applovin.mediation.ads.MaxAdView.class).performClick();
        assertEquals(shownAndClicked("MEDIATION_APPLOVIN_BANNER"), events);

        assertEquals(fullShown("MEDIATION_APPLOVIN_FULL"), full("max_unit", "applovin_full"));
        assertEquals("dismissed true", rewarded("max_unit", "applovin_reward"));
    }

    /** The unit id that the stand-in server's config gives a network type in a placement's waterfall. */
    private static String serverUnit(String placement, String type) throws Exception {
        JSONArray groups = new JSONObject(RemoteConfig.getString(StringTable.GROUPS_PREFIX + placement)).getJSONArray("0-100");
        for (int i = 0; i < groups.length(); i++) {
            if (groups.getJSONObject(i).getString("type").equals(type)) {
                return groups.getJSONObject(i).getJSONArray("entries").getString(0).split(":")[0];
            }
        }
        throw new AssertionError(type + " not in " + placement);
    }

    @Test
    public void inMobiNativeBannerInterstitialAndRewardedReachTheAppWithTheServersUnitIds() throws Exception {
        // The server only supplies the config: singletons are reset so the config is fetched
        // afresh, the test waits until it holds data and its loading flag is clear, and the server
        // stops before any ad is loaded.
        StandInServer server = ServerTestSupport.startServer();
        ServerTestSupport.resetSingletons();
        RemoteConfig.getInstance();
        ServerTestSupport.waitFor(() -> RemoteConfig.hasData() && !RemoteConfig.getInstance().loading.get());
        server.stop();
        // serverUnit reads the fetched ring_detail_* placements, while the flow writes its own
        // slot_, full_ and reward_ keys, so the fetched entries are not overwritten.
        start(true);
        // The renderer loads the InMobi icon with Picasso, whose manifest provider the host starts.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "popular.ringtones.android.i.phone.ringtone2022.com.squareup.picasso");
        List<String> events = new ArrayList<>();
        MediationNativeAdView nativeSlot = slot(events, serverUnit("ring_detail_native", "inmobi_native"), "inmobi_native");
        // This native slot is not clicked, so only load and show are expected.
        assertEquals(asList("loaded MEDIATION_INMOBI_NATIVE", "ACTION_SHOW MEDIATION_INMOBI_NATIVE"), events);
        // The rendered native ad replaces the slot's placeholder.
        assertEquals(1, nativeSlot.getChildCount());

        events.clear();
        MediationNativeAdView banner = slot(events, serverUnit("ring_detail_banner", "inmobi_banner"), "inmobi_banner");
        find(banner, com.inmobi.ads.InMobiBanner.class).performClick();
        assertEquals(shownAndClicked("MEDIATION_INMOBI_BANNER"), events);

        // As with Vungle, the stand-in unlocks a reward on every completed show.
        assertEquals(asList("loaded MEDIATION_INMOBI_FULL", "ACTION_SHOW MEDIATION_INMOBI_FULL", "ACTION_REWARD MEDIATION_INMOBI_FULL",
                "ACTION_CLOSE MEDIATION_INMOBI_FULL"), full(serverUnit("ring_detail_inter", "inmobi_full"), "inmobi_full"));
        assertEquals("dismissed true", rewarded(serverUnit("ring_detail_reward", "inmobi_reward"), "inmobi_reward"));
    }

    @Test
    public void vungleBannerRectInterstitialAndRewardedReachTheApp() {
        start(true);
        List<String> events = new ArrayList<>();
        MediationNativeAdView banner = slot(events, "vungle_unit", "vungle_banner");
        find(banner, com.vungle.warren.VungleBanner.class).performClick();
        assertEquals(shownAndClicked("MEDIATION_VUNGLE_BANNER"), events);

        events.clear();
        MediationNativeAdView rect = slot(events, "vungle_rect", "vungle_rect_banner");
        // The rect banner is checked for a rendered child and for load and show events; it is not
        // clicked.
        assertTrue(rect.getChildCount() > 0);
        assertEquals(asList("loaded MEDIATION_VUNGLE_RECT_BANNER", "ACTION_SHOW MEDIATION_VUNGLE_RECT_BANNER"), events);

        // Vungle sets rewards per placement on its server; the stand-in rewards every completed play.
        assertEquals(asList("loaded MEDIATION_VUNGLE_FULL", "ACTION_SHOW MEDIATION_VUNGLE_FULL", "ACTION_REWARD MEDIATION_VUNGLE_FULL",
                "ACTION_CLOSE MEDIATION_VUNGLE_FULL"), full("vungle_unit", "vungle_full"));
        assertEquals("dismissed true", rewarded("vungle_unit", "vungle_reward"));
    }

    @Test
    public void unityBannerInterstitialAndRewardedReachTheApp() {
        start(true);
        List<String> events = new ArrayList<>();
        MediationNativeAdView banner = slot(events, "unity_unit", "unity_banner");
        find(banner, com.unity3d.services.banners.BannerView.class).performClick();
        assertEquals(shownAndClicked("MEDIATION_UNITY_BANNER"), events);

        assertEquals(fullShown("MEDIATION_UNITY_FULL"), full("unity_unit", "unity_full"));
        assertEquals("dismissed true", rewarded("unity_unit", "unity_reward"));
    }

    @Test
    public void withoutFillEveryB1NetworkFailsThroughTheWaterfall() {
        start(false);
        List<String> events = new ArrayList<>();
        // All eight groups share unit "1234567" and fill is off, so every entry fails; the load
        // listener gets one event, not eight.
        MediationNativeAdView nativeSlot = slot(events, "1234567", "facebook_native", "facebook_banner",
                "applovin_banner", "inmobi_native", "inmobi_banner", "vungle_banner", "vungle_rect_banner", "unity_banner");
        // The waterfall walks every entry and reports the failure of the last one.
        assertEquals(asList("failed MEDIATION_UNITY_BANNER"), events);
        // The facebook_native entry's failure leaves no native layout behind in the slot.
        assertFalse(find(nativeSlot, com.facebook.ads.NativeAdLayout.class) != null);

        // After the full-screen waterfall fails, showAdByName returns false, so "not shown"
        // follows the last failure.
        assertEquals(asList("failed MEDIATION_UNITY_FULL", "not shown"), full("1234567", "facebook_full", "applovin_full",
                "inmobi_full", "vungle_full", "unity_full"));
        // A reward waterfall with no fill ends in onResult(false) and records no dismissal.
        assertEquals("result false", rewarded("1234567", "facebook_reward", "applovin_reward", "inmobi_reward",
                "vungle_reward", "unity_reward"));

        // An InMobi unit that is not a number fails its entry, so the waterfall goes on to its end.
        events.clear();
        slot(events, "not-a-number", "inmobi_native", "inmobi_banner");
        assertEquals(asList("failed MEDIATION_INMOBI_BANNER"), events);
    }

    @Test
    public void aUnityRewardCompletedBeforeTheLegacyFinishIsRewardedBeforeItCloses() {
        List<String> events = new ArrayList<>();
        AdPlacement unit = new AdPlacement(MediationType.MEDIATION_UNITY_REWARD, "unity_unit");
        CachedAd<Object> ad = new CachedAd<>(unit, unit, "reward", 0);
        ad.eventCallback = new AdEventForwarder().setCallback((type, action, outcome) -> events.add(action.toString()));
        UnityAdsListener client = new UnityAdsListener();
        client.pendingAds.put("unity_unit", ad);
        new UnityShowListener(client, null, ad, ad.eventCallback).onUnityAdsShowComplete("unity_unit", UnityAds.UnityAdsShowCompletionState.COMPLETED);
        client.onUnityAdsFinish("unity_unit", UnityAds.FinishState.COMPLETED);
        assertEquals(asList("ACTION_REWARD", "ACTION_CLOSE"), events);
    }
}
