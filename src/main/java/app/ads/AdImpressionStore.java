/*
 * Keeps daily counts of ad shows and actions. In memory they are kept per mediation type, and in
 * SharedPreferences per mediation type and placement, along with in-memory last-shown times. Every
 * record call and every count getter first runs resetIfNewDay. It wipes the preferences file and
 * the in-memory counters once the saved last-action time is not from today, and recording then
 * writes a fresh time. The constructor rebuilds the in-memory totals from the stored per-placement
 * keys, using AdMediation to turn key fields back into types.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import ads.mediation.bridge.MediationType;

import static app.constants.StringTable.*;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AdImpressionStore {
    /**
     * Stored count keys start with one of these prefixes, then the mediation key and placement id
     * joined by the formats below; the constructor tells show keys from action keys only by this
     * prefix.
     */
    public String showKeyPrefix = "showuehd";
    public String actionKeyPrefix = "acaitonsjud";
    public String showKeyFormat = showKeyPrefix+"##%s##%s";
    public String actionKeyFormat = actionKeyPrefix+"##%s##%s";
    public String lastActionTimeKey = "lastrwgacaittnehatta1y2";

    public static AdImpressionStore instance;
    /**
     * One private preferences file holds both count kinds and the last-action time, so the daily
     * clear removes all of them together.
     */
    public SharedPreferences prefs = ApplicationBase.getInstance().getSharedPreferences("userasdtwauiebds", Context.MODE_PRIVATE);
    public HashMap<MediationType, Integer> showCounts = new HashMap<>();
    public HashMap<MediationType, Integer> actionCounts = new HashMap<>();
    /**
     * Placement id to last show time; kept only in memory and left untouched by the daily reset.
     */
    public HashMap<String, Long> lastShownTimes = new HashMap<>();
    /**
     * Placement id to a map from mediation key string to the last show time for that type.
     */
    public HashMap<String, HashMap<String, Long>> lastShownByNetwork = new HashMap<>();

    /**
     * True only when time is under 24 hours old and falls on the same day of the year as now; an
     * impression at 23:00 checked at 01:00 is within 24 hours but on a different day, so the
     * result is false. A time of 0 always gives false.
     */
    public static boolean isSameDay(long time) {
        if(System.currentTimeMillis() - time < 24 * 60 * 60 * 1000) {
            Calendar calendarNow = Calendar.getInstance();
            Calendar calendarImpression = Calendar.getInstance();
            calendarImpression.setTimeInMillis(time);
            return calendarNow.get(Calendar.DAY_OF_YEAR) == calendarImpression.get(Calendar.DAY_OF_YEAR);
        }
        return false;
    }

    static public AdImpressionStore getInstance() {
        if(instance == null) {
            synchronized (AdImpressionStore.class) {
                if(instance == null)
                    instance = new AdImpressionStore();
            }
        }
        return instance;
    }

    public int getShowCount(MediationType key)
    {
        resetIfNewDay();
        return showCounts.containsKey(key) ? showCounts.get(key) : 0;
    }

    public AdImpressionStore() {
        // The constructor does not check the day; counts loaded here from an earlier day are
        // cleared by the first getter or record call that runs resetIfNewDay.
        Map<String, ?> allPrefs = prefs.getAll();
        for (Map.Entry<String, ?> entry : allPrefs.entrySet()) {
            final String key = entry.getKey();
            // Each stored value is a per-placement count, so adding them through addShowCount
            // gives the per-type total; the type comes from the second field after splitting on
            // KEY_SEPARATOR, and unmatched text maps to MEDIATION_UNKNOWN.
            if(key.startsWith(showKeyPrefix))
                this.addShowCount(AdMediation.mediationFromKey(key.split(KEY_SEPARATOR)[1]), prefs.getInt(entry.getKey(), 0));
            else if(key.startsWith(actionKeyPrefix))
                this.addActionCount(AdMediation.mediationFromKey(key.split(KEY_SEPARATOR)[1]), prefs.getInt(entry.getKey(), 0));
        }
    }

    public void recordAction(final String placementId, final MediationType key) {
        // The reset must run before saveActionTime: writing today's time first would make the
        // check pass and keep yesterday's counts.
        resetIfNewDay();
        saveActionTime();
        final String actionKey = String.format(actionKeyFormat, AdMediation.getMediationKey(key), placementId);
        // commit writes synchronously; the stored per-placement count and the in-memory per-type
        // total each rise by one.
        prefs.edit().putInt(actionKey, prefs.getInt(actionKey, 0) + 1).commit();
        this.addActionCount(key, 1);
    }

    public void recordShow(final String placementId, final MediationType type) {
        resetIfNewDay();
        saveActionTime();
        lastShownTimes.put(placementId, System.currentTimeMillis());
        // Creates the inner map on a placement's first show.
        if(!lastShownByNetwork.containsKey(placementId)) lastShownByNetwork.put(placementId, new HashMap<>());
        lastShownByNetwork.get(placementId).put(AdMediation.getMediationKey(type), System.currentTimeMillis());
        final String showKey = String.format(showKeyFormat, AdMediation.getMediationKey(type), placementId);
        prefs.edit().putInt(showKey, prefs.getInt(showKey, 0) + 1).commit();
        this.addShowCount(type, 1);
    }

    public final void saveActionTime() {
        prefs.edit().putLong(lastActionTimeKey, System.currentTimeMillis()).commit();
    }

    public final void addActionCount(final MediationType key, final int value)
    {
        // A missing type starts at value, so a first addition of 3 gives 3.
        if(!actionCounts.containsKey(key))
            actionCounts.put(key, value);
        else
            actionCounts.put(key, actionCounts.get(key) + value);
    }

    public final void addShowCount(final MediationType key, final int value)
    {
        if(!showCounts.containsKey(key))
            showCounts.put(key, value);
        else
            showCounts.put(key, showCounts.get(key) + value);
    }

    public final void resetIfNewDay() {
        // The default of 0 makes isSameDay false, so a file with no saved time is cleared.
        final long lastActionTime = prefs.getLong(lastActionTimeKey, 0);
        if(!isSameDay(lastActionTime)) {
            // Clears the whole file, including lastActionTimeKey; the record methods save a new
            // time right after.
            prefs.edit().clear().commit();
            showCounts.clear();
            actionCounts.clear();
        }
    }

    /**
     * Reads the stored count for one placement, unlike getActionCount, which returns the in-memory
     * total across placements.
     */
    public int getStoredActionCount(String placementId, MediationType key) {
        resetIfNewDay();
        return prefs.getInt(String.format(actionKeyFormat, AdMediation.getMediationKey(key), placementId), 0);
    }

    public int getStoredShowCount(String placementId, MediationType key) {
        resetIfNewDay();
        return prefs.getInt(String.format(showKeyFormat, AdMediation.getMediationKey(key), placementId), 0);
    }

    public long getLastShownTime(String placementId) {
        return lastShownTimes.containsKey(placementId) ? lastShownTimes.get(placementId) : 0;
    }

    /**
     * Returns 0 when the placement or its type key has no show recorded since this object was
     * created.
     */
    public long getLastShownTimeFor(final String placementId, final MediationType key) {
        if(lastShownByNetwork.containsKey(placementId)) {
            HashMap<String, Long> networkTimes = lastShownByNetwork.get(placementId);
            if(networkTimes.get(AdMediation.getMediationKey(key)) != null)
                return lastShownByNetwork.get(placementId).get(AdMediation.getMediationKey(key));
        }
        return 0;
    }

    public int getActionCount(MediationType key)
    {
        resetIfNewDay();
        return actionCounts.containsKey(key) ? actionCounts.get(key) : 0;
    }
}
