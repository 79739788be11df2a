/*
 * A vertical LinearLayoutManager plus a PagerSnapHelper make the list snap to one item at a time.
 * After each scroll stops, the snapped item's position is reported once.
 */
package com.prisanex.hot.tik.ringtone.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Vertical pager: one full-height item per page; when a page settles the adapter's onItemSelected
 * gets its position and view.
 */
public class VideoPlayRecyclerView extends NestRecyclerView {

    public final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * -1 matches no adapter position, so the first settled page is always reported.
     */
    public int currentPosition = -1;

    public VideoPlayRecyclerView(Context context) {
        this(context, null);
    }

    public VideoPlayRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public void setCurrentPosition(int position) {
        // Set before scrolling, so a later idle on this same position is not reported.
        currentPosition = position;
        scrollToPosition(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        View view = snapHelper.findSnapView(getLayoutManager());
        if (view == null) {
            return;
        }
        int position = getChildAdapterPosition(view);
        // Reports only changes: from page 2, a swipe to 3 reports 3, while a swipe that ends back
        // on 2 reports nothing.
        if (position != NO_POSITION && position != currentPosition) {
            currentPosition = position;
            notifySelected(position, view);
        }
    }
}
