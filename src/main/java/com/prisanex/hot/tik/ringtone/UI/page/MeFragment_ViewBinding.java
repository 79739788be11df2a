/*
 * Copies the TabLayout with id R.id.ie and the ViewPager2 with id R.id.me_fr_viewpager from the
 * inflated view into MeFragment. findRequiredViewAsType throws if either view is missing or of the
 * wrong type. unbind clears nothing.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class MeFragment_ViewBinding implements Unbinder {
    @UiThread
    public MeFragment_ViewBinding(MeFragment target, View source) {
        target.meTablayout = Utils.findRequiredViewAsType(source, R.id.ie, "field 'meTablayout'", TabLayout.class);
        target.meViewpager = Utils.findRequiredViewAsType(source, R.id.me_fr_viewpager, "field 'meViewpager'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
