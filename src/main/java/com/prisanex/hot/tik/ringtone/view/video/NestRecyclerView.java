/*
 * RecyclerView that forwards a page selection to its adapter, but only when the adapter implements
 * ChildAdapter; other adapters, or no adapter, are ignored.
 */
package com.prisanex.hot.tik.ringtone.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose adapter is told which page has settled.
 */
public class NestRecyclerView extends RecyclerView {

    /**
     * Implemented by adapters that want the settled position and its item view.
     */
    public interface ChildAdapter {
        void onItemSelected(int position, View view);
    }

    public NestRecyclerView(Context context) {
        super(context);
    }

    public NestRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void notifySelected(int position, View view) {
        // A null adapter fails the instanceof test, so calling this before setAdapter does
        // nothing.
        if (getAdapter() instanceof ChildAdapter) {
            ((ChildAdapter) getAdapter()).onItemSelected(position, view);
        }
    }
}
