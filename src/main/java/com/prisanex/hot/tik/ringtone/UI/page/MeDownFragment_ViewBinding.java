/*
 * Copies the RecyclerView with id R.id.ea from the inflated view into MeDownFragment.downRecycler.
 * findRequiredViewAsType throws if that view is missing or of another type. unbind clears nothing.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class MeDownFragment_ViewBinding implements Unbinder {
    @UiThread
    public MeDownFragment_ViewBinding(MeDownFragment target, View source) {
        target.downRecycler = Utils.findRequiredViewAsType(source, R.id.ea, "field 'downRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
