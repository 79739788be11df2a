/*
 * Converts between dp and pixels using the application's display density, and reports the larger
 * and smaller pixel side of the default display.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

public class DisplayUtils {

    public static int dpToPx(int dp) {
        float density = ApplicationBase.getInstance()
                .getResources()
                .getDisplayMetrics()
                .density;

        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5, which truncates to 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenMaxDimension() {

        WindowManager wm = (WindowManager)
                ApplicationBase.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Taking the larger side makes the result independent of orientation: a 1080x2340 screen
        // gives 2340 in portrait or landscape.
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getScreenMinDimension() {
        WindowManager wm = (WindowManager) ApplicationBase.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // The same 1080x2340 screen gives 1080 in either orientation.
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public static int pxToDp(float px) {
        final float density = ApplicationBase.getInstance()
                .getResources()
                .getDisplayMetrics()
                .density;

        // Rounds the same way as dpToPx: 60 px at density 2.75 gives 21.8 + 0.5, which truncates
        // to 22 dp.
        return (int) (px / density + 0.5f);
    }
}
