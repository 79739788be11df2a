// Stand-in for the MoPub SDK (not served): NativeAd, a loaded native ad whose view is blank.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAd {
    private final Context context;
    private final MoPubAdRenderer renderer;
    private MoPubNativeEventListener eventListener;

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    NativeAd(Context context, MoPubAdRenderer renderer) {
        this.context = context;
        this.renderer = renderer;
    }

    public MoPubAdRenderer getMoPubAdRenderer() {
        return renderer;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        this.eventListener = listener;
    }

    /** A blank view: a tap reports a click, and the impression follows once it is on screen. */
    View createAdView() {
        final View view = new FrameLayout(context);
        view.setOnClickListener(v -> {
            if (eventListener != null) eventListener.onClick(v);
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener != null) eventListener.onImpression(view);
        });
        return view;
    }
}
