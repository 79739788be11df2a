// Stand-in for the InMobi SDK (not served): posts the ad stand-ins' callbacks to the main thread.
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;

final class StubPost {
    private StubPost() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
