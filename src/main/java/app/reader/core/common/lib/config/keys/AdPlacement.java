/*
 * Reader ad placement names; INTERSTITIAL is the one BaseActivity.showInterstitial passes to
 * AdManager.
 */
package app.reader.core.common.lib.config.keys;

public class AdPlacement {
    public static final String INTERSTITIAL = "reader_interstitial";
    public static final String SCROLL_IDLE = "reader_scroll_idle";
    public static final String BACK_PRESS = "reader_back_press";
}
