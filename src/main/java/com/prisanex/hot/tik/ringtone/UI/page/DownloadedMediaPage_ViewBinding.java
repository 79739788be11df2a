/*
 * Binds the RecyclerView with id ey into DownloadedMediaPage.downRecycler; unbinding does nothing.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class DownloadedMediaPage_ViewBinding implements Unbinder {
    @UiThread
    public DownloadedMediaPage_ViewBinding(DownloadedMediaPage target, View source) {
        // findRequiredView fails when the layout lacks ey, and castView fails when that view is
        // not a RecyclerView.
        target.downRecycler = Utils.castView(Utils.findRequiredView(source, R.id.ey, "field 'downRecycler'"), R.id.ey,
                "field 'downRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
