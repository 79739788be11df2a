/*
 * Binds the fragment's RecyclerView field to the view with id mc, failing at bind time if it is
 * missing or of another type. unbind does nothing, so the field keeps its reference.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class VideoRingtonePage_ViewBinding implements Unbinder {
    @UiThread
    public VideoRingtonePage_ViewBinding(VideoRingtonePage page, View view) {
        page.rvVideoRingtone = Utils.findRequiredViewAsType(view, R.id.mc, "field 'rvVideoRingtone'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
