package app.ads;

import ads.mediation.bridge.MediationType;

import static app.constants.StringTable.*;

import java.util.HashMap;
import java.util.Random;

/**
 * Static lookups between MediationType values and their string keys, plus helpers for
 * percentage-based rollouts.
 */
public class AdMediation {
    /**
     * Matches by identity against the listed entries; an empty list gives false.
     */
    public static boolean isOneOf(MediationType type, MediationType... types)
    {
        for(MediationType candidate : types )
            if(candidate == type)
                return true;
        return false;
    }

    /**
     * Returns "" for any type absent from mediationToString, so every unmapped type builds the
     * same preference key and shares one counter.
     */
    public static String getMediationKey(MediationType type)
    {
        return mediationToString.containsKey(type) ? mediationToString.get(type) : "";
    }

    /**
     * Only the types listed here count as full screen. A new MediationType value returns false
     * until it is added to this list.
     */
    public static boolean isFullScreen(MediationType mediation) {
        return isOneOf(mediation,
                MediationType.MEDIATION_ADMOB_OPEN,
                MediationType.MEDIATION_ADMOB_FULL,
                MediationType.MEDIATION_ADMOB_REWARD_FULL,
                MediationType.MEDIATION_ADMOB_NATIVE_FULL,
                MediationType.MEDIATION_FACEBOOK_FULL,
                MediationType.MEDIATION_FACEBOOK_NATIVE_FULL,
                MediationType.MEDIATION_FACEBOOK_FULL2,
                MediationType.MEDIATION_FACEBOOK_NATIVE_FULL2,
                MediationType.MEDIATION_APPLOVIN_FULL,
                MediationType.MEDIATION_VUNGLE_FULL,
                MediationType.MEDIATION_MP_FULL,
                MediationType.MEDIATION_UNITY_FULL,
                MediationType.MEDIATION_ADCPLONY_FULL,
                MediationType.MEDIATION_ADMOB_FULL2,
                MediationType.MEDIATION_ADMOB_NATIVE_FULL2,
                MediationType.MEDIATION_INMOBI_FULL,
                MediationType.MEDIATION_SMAATO_FULL,
                MediationType.MEDIATION_TAPJOY_FULL,
                MediationType.MEDIATION_SMAATO_NATIVE_FULL,
                MediationType.MEDIATION_INMOBI_NATIVE_FULL,
                MediationType.MEDIATION_PANGLE_FULL
        );
    }

    /**
     * Rolls 0 to 99, so bounds 0 and 30 pass on about 30 percent of calls, and bounds 0 and 100
     * always pass.
     */
    public static boolean isInPercentRange(String value) {
        return isValueInRange(value, randomBelow(100));
    }


    // value holds two bounds; true when start <= current < end
    public static boolean isValueInRange(String value, int current) {

        try {
            final String[] bounds = value.split(constant003);
            if(bounds != null) {
                // Exactly two fields are required; any other count returns false.
                if (bounds.length == 2) {
                    // A non-numeric bound, or a null value, throws inside the try and ends as
                    // false.
                    final int startValue = Integer.valueOf(bounds[0]);
                    final int endValue = Integer.valueOf(bounds[1]);
                    // With bounds 20 and 50, a current of 20 or 49 matches and 50 does not. Bounds
                    // where start is not below end never match.
                    if (current >= startValue) {
                        return current < endValue;
                    }
                }
            }

        }catch (Exception e) {
            // a malformed range counts as not matching
        }
        return false;
    }

    /**
     * size must be positive or nextInt throws; the result lies in 0 to size-1. A new Random is
     * built on every call.
     */
    public static int randomBelow(int size)
    {
        return new Random().nextInt(size);
    }

    /**
     * Never returns null; any key not in stringToMediation maps to MEDIATION_UNKNOWN.
     */
    public static MediationType mediationFromKey(final String key) {
        return stringToMediation.containsKey(key) ? stringToMediation.get(key) : MediationType.MEDIATION_UNKNOWN;
    }

    /**
     * This map must stay the exact inverse of mediationToString. AdImpressionStore writes
     * getMediationKey output into preference names and reads it back through mediationFromKey, so
     * a pair missing from either map reloads its stored counts as MEDIATION_UNKNOWN. If two
     * entries share one constant, the later put wins.
     */
    public static HashMap<String, MediationType> stringToMediation = new HashMap<>(){{
        put(constant038, MediationType.MEDIATION_FACEBOOK_NATIVE);
        put(constant039, MediationType.MEDIATION_FACEBOOK_BANNER);

        put(constant040, MediationType.MEDIATION_FACEBOOK_NATIVE_BANNER);
        put(constant041, MediationType.MEDIATION_FACEBOOK_RECT_BANNER);
        put(constant042, MediationType.MEDIATION_FACEBOOK_FULL);
        put(constant043, MediationType.MEDIATION_FACEBOOK_REWARD);

        put(constant044, MediationType.MEDIATION_FACEBOOK_NATIVE_FULL);
        put(constant045, MediationType.MEDIATION_ADMOB_NATIVE);
        put(constant046, MediationType.MEDIATION_ADMOB_BANNER);
        put(constant047, MediationType.MEDIATION_ADMOB_OPEN);
        put(constant048, MediationType.MEDIATION_ADMOB_FULL);
        put(constant049, MediationType.MEDIATION_ADMOB_REWARD_FULL);
        put(constant050, MediationType.MEDIATION_ADMOB_REWARD);
        put(constant051, MediationType.MEDIATION_ADMOB_NATIVE_FULL);

        put(constant052, MediationType.MEDIATION_APPLOVIN_BANNER);
        put(constant055, MediationType.MEDIATION_APPLOVIN_RECT);

        put(constant053, MediationType.MEDIATION_APPLOVIN_FULL);
        put(constant054, MediationType.MEDIATION_APPLOVIN_REWARD);

        put(constant056, MediationType.MEDIATION_UNITY_BANNER);
        put(constant057, MediationType.MEDIATION_UNITY_FULL);
        put(constant058, MediationType.MEDIATION_UNITY_REWARD);

        put(constant059, MediationType.MEDIATION_VUNGLE_FULL);
        put(constant060, MediationType.MEDIATION_VUNGLE_REWARD);
        put(constant061, MediationType.MEDIATION_VUNGLE_BANNER);
        put(constant062, MediationType.MEDIATION_VUNGLE_RECT_BANNER);

        put(constant063, MediationType.MEDIATION_IRON_FULL);
        put(constant064, MediationType.MEDIATION_IRON_REWARD);
        put(constant065, MediationType.MEDIATION_IRON_BANNER);

        put(constant016, MediationType.MEDIATION_MP_BANNER);
        put(constant067, MediationType.MEDIATION_MP_RECT_BANNER);
        put(constant068, MediationType.MEDIATION_MP_NATIVE);
        put(constant069, MediationType.MEDIATION_MP_NATIVE_BANNER);
        put(constant070, MediationType.MEDIATION_MP_FULL);
        put(constant071, MediationType.MEDIATION_MP_REWARD);

        put(constant072, MediationType.MEDIATION_FACEBOOK_NATIVE2);
        put(constant017, MediationType.MEDIATION_FACEBOOK_BANNER2);

        put(constant018, MediationType.MEDIATION_FACEBOOK_NATIVE_BANNER2);
        put(constant075, MediationType.MEDIATION_FACEBOOK_RECT_BANNER2);
        put(constant076, MediationType.MEDIATION_FACEBOOK_FULL2);
        put(constant020, MediationType.MEDIATION_FACEBOOK_REWARD2);

        put(constant078, MediationType.MEDIATION_FACEBOOK_NATIVE_FULL2);
        put(constant084, MediationType.MEDIATION_ADCPLONY_FULL);
        put(constant085, MediationType.MEDIATION_ADCPLONY_REWARD);
        put(constant086, MediationType.MEDIATION_ADCPLONY_BANNER);
        put(constant087, MediationType.MEDIATION_ADCPLONY_RECT_BANNER);

        put(constant079, MediationType.MEDIATION_ADMOB_NATIVE2);
        put(constant080, MediationType.MEDIATION_ADMOB_BANNER2);
        put(constant081, MediationType.MEDIATION_ADMOB_FULL2);
        put(constant082, MediationType.MEDIATION_ADMOB_REWARD2);
        put(constant083, MediationType.MEDIATION_ADMOB_NATIVE_FULL2);

        put(constant088, MediationType.MEDIATION_INMOBI_BANNER);
        put(constant089, MediationType.MEDIATION_INMOBI_NATIVE);
        put(constant090, MediationType.MEDIATION_INMOBI_FULL);
        put(constant091, MediationType.MEDIATION_INMOBI_REWARD);

        put(constant095, MediationType.MEDIATION_SMAATO_BANNER);
        put(constant096, MediationType.MEDIATION_SMAATO_NATIVE);
        put(constant093, MediationType.MEDIATION_SMAATO_FULL);
        put(constant094, MediationType.MEDIATION_SMAATO_REWARD);

        put(constant098, MediationType.MEDIATION_TAPJOY_FULL);
        put(constant099, MediationType.MEDIATION_TAPJOY_REWARD);

        put(constant092, MediationType.MEDIATION_INMOBI_NATIVE_FULL);
        put(constant097, MediationType.MEDIATION_SMAATO_NATIVE_FULL);
        put(constant103, MediationType.MEDIATION_PANGLE_RECT_BANNER);
        put(constant102, MediationType.MEDIATION_PANGLE_BANNER);
        put(constant100, MediationType.MEDIATION_PANGLE_FULL);
        put(constant101, MediationType.MEDIATION_PANGLE_REWARD);
        put(constant104, MediationType.MEDIATION_PANGLE_NATIVE);
    }};

    /**
     * Each value should be unique, or two types read and write the same stored counters. The order
     * of the puts has no effect.
     */
    public static HashMap<MediationType, String> mediationToString = new HashMap<>(){{
        put(MediationType.MEDIATION_FACEBOOK_NATIVE, constant038);
        put(MediationType.MEDIATION_FACEBOOK_BANNER, constant039);
        put(MediationType.MEDIATION_FACEBOOK_NATIVE_BANNER, constant040);
        put(MediationType.MEDIATION_FACEBOOK_RECT_BANNER, constant041);
        put(MediationType.MEDIATION_FACEBOOK_FULL, constant042);
        put(MediationType.MEDIATION_FACEBOOK_REWARD, constant043);
        put(MediationType.MEDIATION_FACEBOOK_NATIVE_FULL, constant044);
        put(MediationType.MEDIATION_ADMOB_NATIVE, constant045);
        put(MediationType.MEDIATION_ADMOB_BANNER, constant046);
        put(MediationType.MEDIATION_ADMOB_OPEN, constant047);
        put(MediationType.MEDIATION_ADMOB_FULL, constant048);
        put(MediationType.MEDIATION_ADMOB_REWARD_FULL, constant049);
        put(MediationType.MEDIATION_ADMOB_REWARD, constant050);
        put(MediationType.MEDIATION_ADMOB_NATIVE_FULL, constant051);
        put(MediationType.MEDIATION_APPLOVIN_BANNER, constant052);
        put(MediationType.MEDIATION_APPLOVIN_RECT, constant055);
        put(MediationType.MEDIATION_APPLOVIN_FULL, constant053);
        put(MediationType.MEDIATION_APPLOVIN_REWARD, constant054);

        put(MediationType.MEDIATION_UNITY_BANNER, constant056);
        put(MediationType.MEDIATION_UNITY_FULL, constant057);
        put(MediationType.MEDIATION_UNITY_REWARD, constant058);

        put(MediationType.MEDIATION_VUNGLE_FULL, constant059);
        put(MediationType.MEDIATION_VUNGLE_REWARD, constant060);
        put(MediationType.MEDIATION_VUNGLE_BANNER, constant061);
        put(MediationType.MEDIATION_VUNGLE_RECT_BANNER, constant062);

        put(MediationType.MEDIATION_IRON_FULL, constant063);
        put(MediationType.MEDIATION_IRON_REWARD, constant064);
        put(MediationType.MEDIATION_IRON_BANNER, constant065);

        put(MediationType.MEDIATION_MP_BANNER, constant016);
        put(MediationType.MEDIATION_MP_RECT_BANNER, constant067);
        put(MediationType.MEDIATION_MP_NATIVE, constant068);
        put(MediationType.MEDIATION_MP_NATIVE_BANNER, constant069);
        put(MediationType.MEDIATION_MP_FULL, constant070);
        put(MediationType.MEDIATION_MP_REWARD, constant071);
        put(MediationType.MEDIATION_FACEBOOK_NATIVE2, constant072);
        put(MediationType.MEDIATION_FACEBOOK_BANNER2, constant017);
        put(MediationType.MEDIATION_FACEBOOK_NATIVE_BANNER2, constant018);
        put(MediationType.MEDIATION_FACEBOOK_RECT_BANNER2, constant075);
        put(MediationType.MEDIATION_FACEBOOK_FULL2, constant076);
        put(MediationType.MEDIATION_FACEBOOK_REWARD2, constant020);
        put(MediationType.MEDIATION_FACEBOOK_NATIVE_FULL2, constant078);
        put(MediationType.MEDIATION_ADCPLONY_FULL, constant084);
        put(MediationType.MEDIATION_ADCPLONY_REWARD, constant085);
        put(MediationType.MEDIATION_ADCPLONY_BANNER, constant086);
        put(MediationType.MEDIATION_ADCPLONY_RECT_BANNER, constant087);

        put(MediationType.MEDIATION_ADMOB_NATIVE2, constant079);
        put(MediationType.MEDIATION_ADMOB_BANNER2, constant080);
        put(MediationType.MEDIATION_ADMOB_FULL2, constant081);
        put(MediationType.MEDIATION_ADMOB_REWARD2, constant082);
        put(MediationType.MEDIATION_ADMOB_NATIVE_FULL2, constant083);

        put(MediationType.MEDIATION_INMOBI_BANNER, constant088);
        put(MediationType.MEDIATION_INMOBI_NATIVE, constant089);
        put(MediationType.MEDIATION_INMOBI_FULL, constant090);
        put(MediationType.MEDIATION_INMOBI_REWARD, constant091);

        put(MediationType.MEDIATION_SMAATO_BANNER, constant095);
        put(MediationType.MEDIATION_SMAATO_NATIVE, constant096);
        put(MediationType.MEDIATION_SMAATO_FULL, constant093);
        put(MediationType.MEDIATION_SMAATO_REWARD, constant094);

        put(MediationType.MEDIATION_TAPJOY_FULL, constant098);
        put(MediationType.MEDIATION_TAPJOY_REWARD, constant099);

        put(MediationType.MEDIATION_INMOBI_NATIVE_FULL, constant092);
        put(MediationType.MEDIATION_SMAATO_NATIVE_FULL, constant097);
        put(MediationType.MEDIATION_PANGLE_RECT_BANNER, constant103);
        put(MediationType.MEDIATION_PANGLE_BANNER, constant102);
        put(MediationType.MEDIATION_PANGLE_FULL, constant100);
        put(MediationType.MEDIATION_PANGLE_REWARD, constant101);
        put(MediationType.MEDIATION_PANGLE_NATIVE, constant104);
    }};
}
