// Stand-in for the SafeDK SDK's touch report (not served by any registry): logs the touch.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

import com.safedk.android.utils.Logger;

public class DetectTouchUtils {
    public static void activityOnTouch(String sdkPackage, MotionEvent event) {
        Logger.d("SafeDK", "touch for " + sdkPackage + ": " + event.getActionMasked());
    }
}
