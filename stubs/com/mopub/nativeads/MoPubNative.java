// Stand-in for the MoPub SDK (not served): MoPubNative, requests native ads; no fill unless adstub.AdStubs.fill.
package com.mopub.nativeads;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adstub.AdStubs;

public class MoPubNative {
    private final Context context;
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private final List<MoPubAdRenderer> renderers = new ArrayList<>();
    private Map<String, Object> localExtras = new HashMap<>();

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void setLocalExtras(Map<String, Object> extras) {
        localExtras = extras != null ? new HashMap<>(extras) : new HashMap<>();
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        renderers.add(renderer);
    }

    /**
     * Answers synchronously inside this call and gives the ad the first registered renderer; the
     * local extras are never read.
     */
    public void makeRequest() {
        if (AdStubs.fill && !renderers.isEmpty()) {
            listener.onNativeLoad(new NativeAd(context, renderers.get(0)));
        } else {
            listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
        }
    }
}
