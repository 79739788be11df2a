package com.prisanex.hot.tik.ringtone.UI;

import HH.H.hhh_2;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class RedDataAct_ViewBinding implements Unbinder {
    @UiThread
    public RedDataAct_ViewBinding(RedDataAct redDataAct, View view) {
        // initViews uses recyclerView without a null check, so this lookup has to succeed first.
        redDataAct.recyclerView = hhh_2.h(hhh_2.H(view, R.id.j9, "field 'recyclerView'"), R.id.j9, "field 'recyclerView'", RecyclerView.class);
    }
}
