// Stand-in for the Tapjoy SDK (not served): TJPlacement; no content unless adstub.AdStubs.fill, show reports shown, video complete, dismissed.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

import adstub.AdStubs;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void requestContent() {
        if (!AdStubs.fill) {
            if (listener != null) listener.onRequestFailure(this, new TJError(204, "No content available"));
            return;
        }
        contentReady = true;
        if (listener != null) {
            listener.onRequestSuccess(this);
            listener.onContentReady(this);
        }
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void showContent() {
        if (!contentReady) {
            return;
        }
        contentReady = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onContentShow(this);
            if (videoListener != null) {
                videoListener.onVideoStart(this);
                videoListener.onVideoComplete(this);
            }
            if (listener != null) listener.onContentDismiss(this);
        });
    }
}
