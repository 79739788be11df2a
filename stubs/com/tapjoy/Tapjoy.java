// Stand-in for the Tapjoy SDK (not served): Tapjoy, connect and placements.
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {
    private static volatile boolean connected;

    public static boolean connect(Context context, String sdkKey, Hashtable<String, Object> connectFlags, TJConnectListener listener) {
        connected = true;
        if (listener != null) {
            listener.onConnectSuccess();
        }
        return true;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }
}
