/*
 * Scales each page down by 0.15 per page of offset, with a floor of 0.85: position 0 gives 1, 0.5
 * gives 0.925, and 1 or more gives 0.85.
 */
package app.reader.core.common.lib.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

// Shrinks the covers beside the current one.
public class PageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        float scale = Math.max(0.85f, 1f - Math.abs(position) * 0.15f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
