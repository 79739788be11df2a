/*
 * Converts between MediationType values and the string keys used in stored preference names,
 * classifies types as full-screen, and makes percentage-based picks from a textual range. The two
 * static maps are written as inverses. AdImpressionStore builds keys with getMediationKey and
 * turns them back with mediationFromKey, so a type missing from either map is stored under an
 * empty field or read back as MEDIATION_UNKNOWN. isInPercentRange draws a number from 0 to 99 and
 * tests it against the range, so a range covering 30 values passes on about 30 percent of calls.
 */
package app.ads;

import ads.mediation.bridge.MediationType;

import static app.constants.StringTable.*;

import java.util.HashMap;
import java.util.Random;

public class AdMediation {
    /**
     * Linear scan comparing by identity; with no candidates given the result is false.
     */
    public static boolean isOneOf(MediationType type, MediationType... types)
    {
        for(MediationType candidate : types )
            if(candidate == type)
                return true;
        return false;
    }

    public static String getMediationKey(MediationType type)
    {
        // A type with no entry, such as MEDIATION_UNKNOWN, yields an empty string, so stored names
        // built for it have an empty mediation field.
        return mediationToString.containsKey(type) ? mediationToString.get(type) : "";
    }

    public static boolean isFullScreen(MediationType mediation) {
        // Banner, rect, plain native and reward types, other than MEDIATION_ADMOB_REWARD_FULL, are
        // not listed and return false, as does any full type left out of this list, such as
        // MEDIATION_IRON_FULL.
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
     * With bounds 20 and 50 the draw passes for 20 through 49, which is 30 of the 100 possible
     * values; bounds 0 and 100 pass on every call.
     */
    public static boolean isInPercentRange(String value) {
        return isValueInRange(value, randomBelow(100));
    }


    // value holds two bounds; true when start <= current < end
    public static boolean isValueInRange(String value, int current) {

        try {
            // A null value throws inside the try and is caught, giving false.
            final String[] bounds = value.split(BOUNDS_SEPARATOR);
            // split does not return null, so only the length check filters the input; one bound or
            // three bounds give false.
            if(bounds != null) {
                if (bounds.length == 2) {
                    // Non-numeric text throws NumberFormatException, which the catch below turns
                    // into no match.
                    final int startValue = Integer.valueOf(bounds[0]);
                    final int endValue = Integer.valueOf(bounds[1]);
                    // The start is inclusive and the end exclusive: with bounds 20 and 50, 20
                    // passes and 50 fails; if the end is not above the start, nothing passes.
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

    public static int randomBelow(int size)
    {
        // nextInt needs size above zero and throws IllegalArgumentException otherwise; results run
        // from 0 to size minus 1, and each call builds a new Random.
        return new Random().nextInt(size);
    }

    public static MediationType mediationFromKey(final String key) {
        // Unmatched strings map to MEDIATION_UNKNOWN instead of null, so counts stored under
        // unrecognised names are totalled under that type when the store loads.
        return stringToMediation.containsKey(key) ? stringToMediation.get(key) : MediationType.MEDIATION_UNKNOWN;
    }

    /**
     * Double-brace initialization: an anonymous HashMap subclass whose instance initializer fills
     * it; using the diamond on an anonymous class needs Java 9 or later. Each entry should mirror
     * one in mediationToString so that a name written by the store reads back as the same type.
     */
    public static HashMap<String, MediationType> stringToMediation = new HashMap<>(){{
        put(KEY_FACEBOOK_NATIVE, MediationType.MEDIATION_FACEBOOK_NATIVE);
        put(KEY_FACEBOOK_BANNER, MediationType.MEDIATION_FACEBOOK_BANNER);

        put(KEY_FACEBOOK_NATIVE_BANNER, MediationType.MEDIATION_FACEBOOK_NATIVE_BANNER);
        put(KEY_FACEBOOK_RECT_BANNER, MediationType.MEDIATION_FACEBOOK_RECT_BANNER);
        put(KEY_FACEBOOK_FULL, MediationType.MEDIATION_FACEBOOK_FULL);
        put(KEY_FACEBOOK_REWARD, MediationType.MEDIATION_FACEBOOK_REWARD);

        put(KEY_FACEBOOK_NATIVE_FULL, MediationType.MEDIATION_FACEBOOK_NATIVE_FULL);
        // Besides plain and full types, this group has an open type and a reward-full type; both
        // appear in isFullScreen, while the plain reward type does not.
        put(KEY_ADMOB_NATIVE, MediationType.MEDIATION_ADMOB_NATIVE);
        put(KEY_ADMOB_BANNER, MediationType.MEDIATION_ADMOB_BANNER);
        put(KEY_ADMOB_OPEN, MediationType.MEDIATION_ADMOB_OPEN);
        put(KEY_ADMOB_FULL, MediationType.MEDIATION_ADMOB_FULL);
        put(KEY_ADMOB_REWARD_FULL, MediationType.MEDIATION_ADMOB_REWARD_FULL);
        put(KEY_ADMOB_REWARD, MediationType.MEDIATION_ADMOB_REWARD);
        put(KEY_ADMOB_NATIVE_FULL, MediationType.MEDIATION_ADMOB_NATIVE_FULL);

        put(KEY_APPLOVIN_BANNER, MediationType.MEDIATION_APPLOVIN_BANNER);
        put(KEY_APPLOVIN_RECT, MediationType.MEDIATION_APPLOVIN_RECT);

        put(KEY_APPLOVIN_FULL, MediationType.MEDIATION_APPLOVIN_FULL);
        put(KEY_APPLOVIN_REWARD, MediationType.MEDIATION_APPLOVIN_REWARD);

        put(KEY_UNITY_BANNER, MediationType.MEDIATION_UNITY_BANNER);
        put(KEY_UNITY_FULL, MediationType.MEDIATION_UNITY_FULL);
        put(KEY_UNITY_REWARD, MediationType.MEDIATION_UNITY_REWARD);

        put(KEY_VUNGLE_FULL, MediationType.MEDIATION_VUNGLE_FULL);
        put(KEY_VUNGLE_REWARD, MediationType.MEDIATION_VUNGLE_REWARD);
        put(KEY_VUNGLE_BANNER, MediationType.MEDIATION_VUNGLE_BANNER);
        put(KEY_VUNGLE_RECT_BANNER, MediationType.MEDIATION_VUNGLE_RECT_BANNER);

        // These three types are mapped for storage but none of them is listed in isFullScreen.
        put(KEY_IRON_FULL, MediationType.MEDIATION_IRON_FULL);
        put(KEY_IRON_REWARD, MediationType.MEDIATION_IRON_REWARD);
        put(KEY_IRON_BANNER, MediationType.MEDIATION_IRON_BANNER);

        put(KEY_MP_BANNER, MediationType.MEDIATION_MP_BANNER);
        put(KEY_MP_RECT_BANNER, MediationType.MEDIATION_MP_RECT_BANNER);
        put(KEY_MP_NATIVE, MediationType.MEDIATION_MP_NATIVE);
        put(KEY_MP_NATIVE_BANNER, MediationType.MEDIATION_MP_NATIVE_BANNER);
        put(KEY_MP_FULL, MediationType.MEDIATION_MP_FULL);
        put(KEY_MP_REWARD, MediationType.MEDIATION_MP_REWARD);

        // Types with a 2 suffix are separate types with their own key strings, so their counts are
        // stored apart from the unsuffixed ones.
        put(KEY_FACEBOOK_NATIVE2, MediationType.MEDIATION_FACEBOOK_NATIVE2);
        put(KEY_FACEBOOK_BANNER2, MediationType.MEDIATION_FACEBOOK_BANNER2);

        put(KEY_FACEBOOK_NATIVE_BANNER2, MediationType.MEDIATION_FACEBOOK_NATIVE_BANNER2);
        put(KEY_FACEBOOK_RECT_BANNER2, MediationType.MEDIATION_FACEBOOK_RECT_BANNER2);
        put(KEY_FACEBOOK_FULL2, MediationType.MEDIATION_FACEBOOK_FULL2);
        put(KEY_FACEBOOK_REWARD2, MediationType.MEDIATION_FACEBOOK_REWARD2);

        put(KEY_FACEBOOK_NATIVE_FULL2, MediationType.MEDIATION_FACEBOOK_NATIVE_FULL2);
        put(KEY_ADCPLONY_FULL, MediationType.MEDIATION_ADCPLONY_FULL);
        put(KEY_ADCPLONY_REWARD, MediationType.MEDIATION_ADCPLONY_REWARD);
        put(KEY_ADCPLONY_BANNER, MediationType.MEDIATION_ADCPLONY_BANNER);
        put(KEY_ADCPLONY_RECT_BANNER, MediationType.MEDIATION_ADCPLONY_RECT_BANNER);

        put(KEY_ADMOB_NATIVE2, MediationType.MEDIATION_ADMOB_NATIVE2);
        put(KEY_ADMOB_BANNER2, MediationType.MEDIATION_ADMOB_BANNER2);
        put(KEY_ADMOB_FULL2, MediationType.MEDIATION_ADMOB_FULL2);
        put(KEY_ADMOB_REWARD2, MediationType.MEDIATION_ADMOB_REWARD2);
        put(KEY_ADMOB_NATIVE_FULL2, MediationType.MEDIATION_ADMOB_NATIVE_FULL2);

        put(KEY_INMOBI_BANNER, MediationType.MEDIATION_INMOBI_BANNER);
        put(KEY_INMOBI_NATIVE, MediationType.MEDIATION_INMOBI_NATIVE);
        put(KEY_INMOBI_FULL, MediationType.MEDIATION_INMOBI_FULL);
        put(KEY_INMOBI_REWARD, MediationType.MEDIATION_INMOBI_REWARD);

        put(KEY_SMAATO_BANNER, MediationType.MEDIATION_SMAATO_BANNER);
        put(KEY_SMAATO_NATIVE, MediationType.MEDIATION_SMAATO_NATIVE);
        put(KEY_SMAATO_FULL, MediationType.MEDIATION_SMAATO_FULL);
        put(KEY_SMAATO_REWARD, MediationType.MEDIATION_SMAATO_REWARD);

        // Only full and reward types exist for this group; the full one is counted as full-screen.
        put(KEY_TAPJOY_FULL, MediationType.MEDIATION_TAPJOY_FULL);
        put(KEY_TAPJOY_REWARD, MediationType.MEDIATION_TAPJOY_REWARD);

        // Native full types for two groups sit here apart from their other entries; their position
        // does not matter because HashMap lookups do not depend on insertion order.
        put(KEY_INMOBI_NATIVE_FULL, MediationType.MEDIATION_INMOBI_NATIVE_FULL);
        put(KEY_SMAATO_NATIVE_FULL, MediationType.MEDIATION_SMAATO_NATIVE_FULL);
        put(KEY_PANGLE_RECT_BANNER, MediationType.MEDIATION_PANGLE_RECT_BANNER);
        put(KEY_PANGLE_BANNER, MediationType.MEDIATION_PANGLE_BANNER);
        put(KEY_PANGLE_FULL, MediationType.MEDIATION_PANGLE_FULL);
        put(KEY_PANGLE_REWARD, MediationType.MEDIATION_PANGLE_REWARD);
        put(KEY_PANGLE_NATIVE, MediationType.MEDIATION_PANGLE_NATIVE);
    }};

    /**
     * Reverse table used by getMediationKey when building stored names; adding a MediationType
     * needs an entry here and in stringToMediation, or its counts land under an empty field or
     * reload as MEDIATION_UNKNOWN.
     */
    public static HashMap<MediationType, String> mediationToString = new HashMap<>(){{
        put(MediationType.MEDIATION_FACEBOOK_NATIVE, KEY_FACEBOOK_NATIVE);
        put(MediationType.MEDIATION_FACEBOOK_BANNER, KEY_FACEBOOK_BANNER);
        put(MediationType.MEDIATION_FACEBOOK_NATIVE_BANNER, KEY_FACEBOOK_NATIVE_BANNER);
        put(MediationType.MEDIATION_FACEBOOK_RECT_BANNER, KEY_FACEBOOK_RECT_BANNER);
        put(MediationType.MEDIATION_FACEBOOK_FULL, KEY_FACEBOOK_FULL);
        put(MediationType.MEDIATION_FACEBOOK_REWARD, KEY_FACEBOOK_REWARD);
        put(MediationType.MEDIATION_FACEBOOK_NATIVE_FULL, KEY_FACEBOOK_NATIVE_FULL);
        put(MediationType.MEDIATION_ADMOB_NATIVE, KEY_ADMOB_NATIVE);
        put(MediationType.MEDIATION_ADMOB_BANNER, KEY_ADMOB_BANNER);
        put(MediationType.MEDIATION_ADMOB_OPEN, KEY_ADMOB_OPEN);
        put(MediationType.MEDIATION_ADMOB_FULL, KEY_ADMOB_FULL);
        put(MediationType.MEDIATION_ADMOB_REWARD_FULL, KEY_ADMOB_REWARD_FULL);
        put(MediationType.MEDIATION_ADMOB_REWARD, KEY_ADMOB_REWARD);
        put(MediationType.MEDIATION_ADMOB_NATIVE_FULL, KEY_ADMOB_NATIVE_FULL);
        put(MediationType.MEDIATION_APPLOVIN_BANNER, KEY_APPLOVIN_BANNER);
        put(MediationType.MEDIATION_APPLOVIN_RECT, KEY_APPLOVIN_RECT);
        put(MediationType.MEDIATION_APPLOVIN_FULL, KEY_APPLOVIN_FULL);
        put(MediationType.MEDIATION_APPLOVIN_REWARD, KEY_APPLOVIN_REWARD);

        put(MediationType.MEDIATION_UNITY_BANNER, KEY_UNITY_BANNER);
        put(MediationType.MEDIATION_UNITY_FULL, KEY_UNITY_FULL);
        put(MediationType.MEDIATION_UNITY_REWARD, KEY_UNITY_REWARD);

        put(MediationType.MEDIATION_VUNGLE_FULL, KEY_VUNGLE_FULL);
        put(MediationType.MEDIATION_VUNGLE_REWARD, KEY_VUNGLE_REWARD);
        put(MediationType.MEDIATION_VUNGLE_BANNER, KEY_VUNGLE_BANNER);
        put(MediationType.MEDIATION_VUNGLE_RECT_BANNER, KEY_VUNGLE_RECT_BANNER);

        put(MediationType.MEDIATION_IRON_FULL, KEY_IRON_FULL);
        put(MediationType.MEDIATION_IRON_REWARD, KEY_IRON_REWARD);
        put(MediationType.MEDIATION_IRON_BANNER, KEY_IRON_BANNER);

        put(MediationType.MEDIATION_MP_BANNER, KEY_MP_BANNER);
        put(MediationType.MEDIATION_MP_RECT_BANNER, KEY_MP_RECT_BANNER);
        put(MediationType.MEDIATION_MP_NATIVE, KEY_MP_NATIVE);
        put(MediationType.MEDIATION_MP_NATIVE_BANNER, KEY_MP_NATIVE_BANNER);
        put(MediationType.MEDIATION_MP_FULL, KEY_MP_FULL);
        put(MediationType.MEDIATION_MP_REWARD, KEY_MP_REWARD);
        // The suffixed types follow here in the same order as in the forward table, which makes a
        // missing mirror entry easier to spot.
        put(MediationType.MEDIATION_FACEBOOK_NATIVE2, KEY_FACEBOOK_NATIVE2);
        put(MediationType.MEDIATION_FACEBOOK_BANNER2, KEY_FACEBOOK_BANNER2);
        put(MediationType.MEDIATION_FACEBOOK_NATIVE_BANNER2, KEY_FACEBOOK_NATIVE_BANNER2);
        put(MediationType.MEDIATION_FACEBOOK_RECT_BANNER2, KEY_FACEBOOK_RECT_BANNER2);
        put(MediationType.MEDIATION_FACEBOOK_FULL2, KEY_FACEBOOK_FULL2);
        put(MediationType.MEDIATION_FACEBOOK_REWARD2, KEY_FACEBOOK_REWARD2);
        put(MediationType.MEDIATION_FACEBOOK_NATIVE_FULL2, KEY_FACEBOOK_NATIVE_FULL2);
        put(MediationType.MEDIATION_ADCPLONY_FULL, KEY_ADCPLONY_FULL);
        put(MediationType.MEDIATION_ADCPLONY_REWARD, KEY_ADCPLONY_REWARD);
        put(MediationType.MEDIATION_ADCPLONY_BANNER, KEY_ADCPLONY_BANNER);
        put(MediationType.MEDIATION_ADCPLONY_RECT_BANNER, KEY_ADCPLONY_RECT_BANNER);

        // Each suffixed type maps to its own suffixed key, never to the unsuffixed one, so
        // per-placement counts for the two stay separate.
        put(MediationType.MEDIATION_ADMOB_NATIVE2, KEY_ADMOB_NATIVE2);
        put(MediationType.MEDIATION_ADMOB_BANNER2, KEY_ADMOB_BANNER2);
        put(MediationType.MEDIATION_ADMOB_FULL2, KEY_ADMOB_FULL2);
        put(MediationType.MEDIATION_ADMOB_REWARD2, KEY_ADMOB_REWARD2);
        put(MediationType.MEDIATION_ADMOB_NATIVE_FULL2, KEY_ADMOB_NATIVE_FULL2);

        put(MediationType.MEDIATION_INMOBI_BANNER, KEY_INMOBI_BANNER);
        put(MediationType.MEDIATION_INMOBI_NATIVE, KEY_INMOBI_NATIVE);
        put(MediationType.MEDIATION_INMOBI_FULL, KEY_INMOBI_FULL);
        put(MediationType.MEDIATION_INMOBI_REWARD, KEY_INMOBI_REWARD);

        put(MediationType.MEDIATION_SMAATO_BANNER, KEY_SMAATO_BANNER);
        put(MediationType.MEDIATION_SMAATO_NATIVE, KEY_SMAATO_NATIVE);
        put(MediationType.MEDIATION_SMAATO_FULL, KEY_SMAATO_FULL);
        put(MediationType.MEDIATION_SMAATO_REWARD, KEY_SMAATO_REWARD);

        put(MediationType.MEDIATION_TAPJOY_FULL, KEY_TAPJOY_FULL);
        put(MediationType.MEDIATION_TAPJOY_REWARD, KEY_TAPJOY_REWARD);

        // Last entries match the closing block of stringToMediation one for one.
        put(MediationType.MEDIATION_INMOBI_NATIVE_FULL, KEY_INMOBI_NATIVE_FULL);
        put(MediationType.MEDIATION_SMAATO_NATIVE_FULL, KEY_SMAATO_NATIVE_FULL);
        put(MediationType.MEDIATION_PANGLE_RECT_BANNER, KEY_PANGLE_RECT_BANNER);
        put(MediationType.MEDIATION_PANGLE_BANNER, KEY_PANGLE_BANNER);
        put(MediationType.MEDIATION_PANGLE_FULL, KEY_PANGLE_FULL);
        put(MediationType.MEDIATION_PANGLE_REWARD, KEY_PANGLE_REWARD);
        put(MediationType.MEDIATION_PANGLE_NATIVE, KEY_PANGLE_NATIVE);
    }};
}
