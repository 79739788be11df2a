package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.config.RemoteConfig;
import app.constants.StringTable;

import org.json.JSONObject;

/**
 * Counts trigger calls per placement. Config from RemoteConfig sets firstShowAt and interval; enabled
 * stays false if it is missing or unparsable.
 */
public class InterstitialCounter {

    /**预加载次数*/
    public int firstShowAt = 1;
    /**间隔*/
    public int interval = 1;
    /**触发次数*/
    public int triggerCount;

    public int lastShown;

    public String placement;

    public boolean enabled;

    public InterstitialCounter(@NonNull String placement) {
        this.placement = placement;

        String configValue = RemoteConfig.getString(StringTable.INTERSTITIAL_COUNTER_CONFIG);
        try {
            JSONObject config = new JSONObject(configValue);
            config = config.getJSONObject(this.placement);
            firstShowAt = config.getInt(StringTable.MAX_SHOWS);
            interval = config.getInt(StringTable.INTERVAL);
            enabled = true;
        } catch (Exception e) {
        }
    }

    /**
     * Every call counts, even when disabled or not a click. Example with firstShowAt 3, interval 2:
     * calls 1 and 2 preload and return false. Call 3 equals firstShowAt and shows on click, setting
     * lastShown 3. Calls 4 and 5 are within the interval; call 6 shows again.
     */
    public boolean tryShow(boolean click, Activity activity, AdEventForwarder.ActionCallback actionCallback) {
        ++triggerCount;
        if (!enabled) {
            return false;
        }
        if (triggerCount == firstShowAt - 1) {
            AdManager.getInstance().preload(activity, placement, null);
        } else if (triggerCount % interval == interval - 1) {
            AdManager.getInstance().preload(activity, placement, null);
        }
        if (triggerCount != firstShowAt && triggerCount - lastShown <= interval) {
            return false;
        }
        if (click) {
            // Only a click records lastShown, so non-click calls never restart the interval.
            lastShown = triggerCount;
            return AdManager.getInstance().showAdByName(activity, placement, actionCallback);
        }
        return false;
    }
}
