/*
 * Looks up colors, drawables and strings by resource id through the application's Resources. No
 * activity theme is applied. An unknown id throws Resources.NotFoundException.
 */
package app.util;

import android.graphics.drawable.Drawable;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

public class ResourceUtils {

    public static int getColorById(int colorRes) {
        return ApplicationBase.getInstance()
                .getResources()
                .getColor(colorRes);
    }

    public static Drawable getDrawableById(int drawableRes) {
        return ApplicationBase.getInstance()
                .getResources()
                .getDrawable(drawableRes);
    }

    public static String getStringById(int stringRes) {
        return ApplicationBase.getInstance()
                .getResources()
                .getString(stringRes);
    }
}
