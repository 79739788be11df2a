/*
 * Binds RedDetaAct's pager, its container, the three info texts and the two loading views from the
 * given root view. Each lookup throws with the field's name if its id is missing or the view has
 * the wrong type, leaving the later fields unset. unbind leaves the bound fields in place.
 */
package com.prisanex.hot.tik.ringtone.UI;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class RedDetaAct_ViewBinding implements Unbinder {
    @UiThread
    public RedDetaAct_ViewBinding(RedDetaAct redDetaAct, View view) {
        redDetaAct.rlViewPager = Utils.castView(Utils.findRequiredView(view, R.id.oh, "field 'rlViewPager'"), R.id.oh, "field 'rlViewPager'", RelativeLayout.class);
        // This must be the older androidx ViewPager, since RedDetaAct sets a PagerAdapter and page
        // margin on it.
        redDetaAct.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.ep, "field 'viewPager'"), R.id.ep, "field 'viewPager'", ViewPager.class);
        redDetaAct.tvState = Utils.castView(Utils.findRequiredView(view, R.id.sq, "field 'tvState'"), R.id.sq, "field 'tvState'", TextView.class);
        redDetaAct.bookName = Utils.castView(Utils.findRequiredView(view, R.id.rv, "field 'bookName'"), R.id.rv, "field 'bookName'", TextView.class);
        redDetaAct.bookDesc = Utils.castView(Utils.findRequiredView(view, R.id.ru, "field 'bookDesc'"), R.id.ru, "field 'bookDesc'", TextView.class);
        redDetaAct.loadingView = Utils.castView(Utils.findRequiredView(view, R.id.kc, "field 'loadingView'"), R.id.kc, "field 'loadingView'", RelativeLayout.class);
        redDetaAct.loadingIm = Utils.castView(Utils.findRequiredView(view, R.id.k_, "field 'loadingIm'"), R.id.k_, "field 'loadingIm'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
