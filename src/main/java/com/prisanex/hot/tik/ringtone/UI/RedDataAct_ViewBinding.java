/*
 * Binds RedDataAct's single RecyclerView from id j9 in the given root view, throwing with a
 * message naming recyclerView if that view is missing or is not a RecyclerView.
 */
package com.prisanex.hot.tik.ringtone.UI;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class RedDataAct_ViewBinding implements Unbinder {
    @UiThread
    public RedDataAct_ViewBinding(RedDataAct redDataAct, View view) {
        redDataAct.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.j9, "field 'recyclerView'"), R.id.j9, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
