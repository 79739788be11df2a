/*
 * Offsets for a grid of spanCount columns, where horizontal and vertical are gap sizes in pixels.
 */
package app.ringtone.core.shared.lib.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

// Equal gaps between the cells of a grid and at its edges.
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int horizontal;
    public final int vertical;

    public SpacingDecoration(int spanCount, int horizontal, int vertical) {
        this.spanCount = spanCount;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Splits each gap between neighbours so that the sides meeting there add up to horizontal.
        // With spanCount 3 and horizontal 30, columns get (left, right) of (30, 10), (20, 20) and
        // (10, 30).
        outRect.left = horizontal - column * horizontal / spanCount;
        outRect.right = (column + 1) * horizontal / spanCount;
        // Only the first row gets a top gap; every cell gets a bottom gap, and that bottom gap
        // spaces the later rows.
        outRect.top = position < spanCount ? vertical : 0;
        outRect.bottom = vertical;
    }
}
