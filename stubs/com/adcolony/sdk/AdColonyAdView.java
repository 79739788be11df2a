// Stand-in for the AdColony SDK (not served): AdColonyAdView, a banner (blank); a tap reports a click.
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class AdColonyAdView extends FrameLayout {
    private final String zoneId;
    private AdColonyAdViewListener listener;

    AdColonyAdView(Context context, String zoneId, AdColonyAdSize adSize) {
        super(context);
        this.zoneId = zoneId;
        setMinimumHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
        setOnClickListener(v -> {
            if (listener != null) listener.onClicked(this);
        });
    }

    public void setListener(AdColonyAdViewListener listener) {
        this.listener = listener;
    }
}
