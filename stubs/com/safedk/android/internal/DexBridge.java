// Stand-in for the SafeDK SDK's application hook (not served by any registry): nothing to prepare here.
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
