/*
 * Builds a one-activity Robolectric harness for the network tests. The constructor sets the static
 * AdStubs.fill switch and starts an Activity. Each show method first calls waterfall, which writes
 * a JSON placement into RemoteConfig's values, then hands that placement to an app entry point. It
 * then runs the main looper for one second so that queued callbacks land in the event list.
 * Because waterfall reads unit, unit must be set before a show call, and it stays set for every
 * later call on the same instance.
 */
package ads.mediation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.mediation.wrapper.entity.load.MediationNativeAdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import adstub.AdStubs;
import app.ads.AdEventForwarder;
import app.ads.AdManager;
import app.ads.BannerAdConfig;
import app.ads.RewardAdLoader;
import app.config.RemoteConfig;
import app.constants.StringTable;

/**
 * Drives the app's own ad entry points for the network tests: a remote-config waterfall of one
 * network type, then a MediationNativeAdView slot, AdManager preload/showAdByName, or RewardAdLoader.
 * Events are recorded as "loaded TYPE" / "failed TYPE" / "ACTION_x TYPE".
 */
final class AdNetworkFlow {
    /**
     * Created, started and resumed by setup(); every slot, preload and show in this harness runs
     * against it.
     */
    final Activity activity;
    /** The entry (placement id the adapter loads) of every group; null means "<type key>_unit". */
    String unit;

    /**
     * AdStubs.fill is static, so the value set here outlives this object until a test resets it.
     */
    AdNetworkFlow(boolean fill) {
        AdStubs.fill = fill;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Writes one group per type key, in argument order, all under the single "0-100" bucket, each
     * with one entry "unit:0-100". Example: unit null, keys "a","b" and placement "p" give
     * GROUPS_PREFIX+"p" =
     * {"0-100":[{"type":"a","entries":["a_unit:0-100"]},{"type":"b","entries":["b_unit:0-100"]}]}.
     */
    void waterfall(String placement, String... typeKeys) {
        StringBuilder groups = new StringBuilder();
        for (String key : typeKeys) {
            // A comma is added only once a group is already written, so none comes before the
            // first.
            groups.append(groups.length() > 0 ? "," : "")
                    .append("{\"type\":\"").append(key).append("\",\"entries\":[\"").append(unit != null ? unit : key + "_unit").append(":0-100\"]}");
        }
        RemoteConfig.getInstance().values.put(StringTable.GROUPS_PREFIX + placement, "{\"0-100\":[" + groups + "]}");
    }

    /**
     * Advances the paused main looper by one second of virtual time, running everything posted or
     * delayed up to then; anything delayed further stays queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    MediationNativeAdView showNative(List<String> events, String... typeKeys) {
        // Joining the keys gives each combination its own config key, e.g. keys "a","b" give
        // "slot_a_b".
        String placement = "slot_" + String.join("_", typeKeys);
        waterfall(placement, typeKeys);
        MediationNativeAdView view = new MediationNativeAdView(activity);
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        BannerAdConfig config = new BannerAdConfig(activity, activity, placement);
        view.setup(placement, config, config);
        // The load result arrives through the reward-callback form as (loaded, type), while the
        // forwarder on the next line records each action with its type.
        view.setLoadListener(new AdEventForwarder().setRewardCallback((loaded, type) -> events.add((loaded ? "loaded " : "failed ") + type)));
        view.setEventForwarder(new AdEventForwarder().setCallback((type, action, outcome) -> events.add(action + " " + type)));
        view.load(true);
        idle();
        return view;
    }

    /**
     * Preloads and idles so the load callback fires, then shows and idles again so show and close
     * events arrive; "not shown" is added last when showAdByName returns false.
     */
    List<String> showFull(String... typeKeys) {
        String placement = "full_" + String.join("_", typeKeys);
        waterfall(placement, typeKeys);
        List<String> events = new ArrayList<>();
        AdManager.getInstance().preload(activity, placement, (loaded, type) -> events.add((loaded ? "loaded " : "failed ") + type));
        idle();
        boolean shown = AdManager.getInstance().showAdByName(activity, placement, (type, action, outcome) -> events.add(action + " " + type));
        idle();
        if (!shown) events.add("not shown");
        return events;
    }

    /** "dismissed true/false" after a shown ad closes, "result false" when nothing filled. */
    String rewarded(String... typeKeys) {
        String placement = "reward_" + String.join("_", typeKeys);
        waterfall(placement, typeKeys);
        List<String> events = new ArrayList<>();
        // Only one second of looper time runs before the events are joined with ", ", so a
        // callback posted later than that is missing from the returned string.
        new RewardAdLoader(activity, placement).load(14000L, new RewardAdLoader.RewardListener() {
            @Override
            public void onResult(boolean result) {
                events.add("result " + result);
            }

            @Override
            public void onDismissed(boolean earnedReward) {
                events.add("dismissed " + earnedReward);
            }
        });
        idle();
        return String.join(", ", events);
    }
}
