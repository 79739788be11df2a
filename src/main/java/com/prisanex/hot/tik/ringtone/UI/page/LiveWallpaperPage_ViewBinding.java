/*
 * Binds the RecyclerView with id ot into LiveWallpaperPage.rvVideoRingtone; unbinding does
 * nothing.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class LiveWallpaperPage_ViewBinding implements Unbinder {
    @UiThread
    public LiveWallpaperPage_ViewBinding(LiveWallpaperPage target, View source) {
        // Fails when the layout has no ot view or it is not a RecyclerView, so initView can use
        // the field without a null check.
        target.rvVideoRingtone = Utils.castView(Utils.findRequiredView(source, R.id.ot, "field 'rvVideoRingtone'"), R.id.ot,
                "field 'rvVideoRingtone'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
