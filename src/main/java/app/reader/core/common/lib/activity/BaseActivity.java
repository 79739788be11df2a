package app.reader.core.common.lib.activity;

import app.ads.AdEventForwarder;
import app.ads.AdManager;
import app.reader.core.common.lib.config.keys.AdPlacement;

/**
 * The app's screen frame for the reader screens, with the hook they override when the screen is
 * left: byBackKey is true when the back key leaves it, false when goBack() does.
 */
public abstract class BaseActivity extends com.prisanex.hot.tik.ringtone.base.BaseActivity {

    public void onLeave(boolean byBackKey) {
    }

    // True when a loaded reader interstitial was shown.
    public boolean showInterstitial(Object callback) {
        return AdManager.getInstance().showAdByName(this, AdPlacement.INTERSTITIAL, (AdEventForwarder.ActionCallback) callback);
    }

    public void goBack() {
        onLeave(false);
        finish();
    }

    @Override
    public void onBackPressed() {
        onLeave(true);
        super.onBackPressed();
    }
}
