/*
 * Three configuration key strings, each a lower-case, underscore-separated name.
 */
package app.constants;

public class ConfigKeys {
    public static final String BACK_AD_ENABLED = "back_ad_enabled";
    public static final String PROMO_DIALOG = "promo_dialog";
    public static final String MUSIC_BUTTON_ENABLED = "music_button_enabled";
}
