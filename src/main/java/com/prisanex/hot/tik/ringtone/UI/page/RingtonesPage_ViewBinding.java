/*
 * Copies the RecyclerView with id R.id.cu and the ScrollHeightListView with id R.id.ft from the
 * inflated view into RingtonesPage. findRequiredViewAsType throws if either view is missing or has
 * another type. unbind leaves both fields set.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisanex.hot.tik.ringtone.view.ScrollHeightListView;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class RingtonesPage_ViewBinding implements Unbinder {
    @UiThread
    public RingtonesPage_ViewBinding(RingtonesPage target, View source) {
        target.categoryRecycler = Utils.findRequiredViewAsType(source, R.id.cu, "field 'categoryRecycler'", RecyclerView.class);
        target.hotRecycler = Utils.findRequiredViewAsType(source, R.id.ft, "field 'hotRecycler'", ScrollHeightListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
