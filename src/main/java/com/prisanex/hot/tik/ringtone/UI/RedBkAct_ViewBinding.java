/*
 * Fills the view fields of RedBkAct from a root view in one constructor call. Each field is found
 * by its id, cast to the type the field expects and assigned in turn. If an id is missing or a
 * view has another type, the call throws and the fields after it stay unset. The string passed
 * with each id names the field and is used only in that exception's message. The constructor is
 * marked for the UI thread and needs the activity's layout already inflated into the given view.
 */
package com.prisanex.hot.tik.ringtone.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class RedBkAct_ViewBinding implements Unbinder {
    /**
     * Runs every lookup eagerly, so a layout missing any one of these ids fails at bind time
     * rather than later when the field is used.
     */
    @UiThread
    public RedBkAct_ViewBinding(RedBkAct redBkAct, View view) {
        // Utils.findRequiredView throws when the id is absent, and castView throws when the found
        // view is not a TextView.
        redBkAct.readText = Utils.castView(Utils.findRequiredView(view, R.id.sr, "field 'readText'"), R.id.sr, "field 'readText'", TextView.class);
        // The drawer container is bound like any other view, so the layout root or a child with id
        // ns must be a DrawerLayout.
        redBkAct.drawerLayout = Utils.castView(Utils.findRequiredView(view, R.id.ns, "field 'drawerLayout'"), R.id.ns, "field 'drawerLayout'", DrawerLayout.class);
        redBkAct.bookName = Utils.castView(Utils.findRequiredView(view, R.id.nq, "field 'bookName'"), R.id.nq, "field 'bookName'", TextView.class);
        redBkAct.tvStatus = Utils.castView(Utils.findRequiredView(view, R.id.rw, "field 'tvStatus'"), R.id.rw, "field 'tvStatus'", TextView.class);
        redBkAct.chapterCount = Utils.castView(Utils.findRequiredView(view, R.id.rz, "field 'chapterCount'"), R.id.rz, "field 'chapterCount'", TextView.class);
        redBkAct.nameTitle = Utils.castView(Utils.findRequiredView(view, R.id.rc, "field 'nameTitle'"), R.id.rc, "field 'nameTitle'", TextView.class);
        // rlTopView must be a RelativeLayout, while rlBotView on the next line must be a
        // LinearLayout; the cast follows the field type, not the name.
        redBkAct.rlTopView = Utils.castView(Utils.findRequiredView(view, R.id.k9, "field 'rlTopView'"), R.id.k9, "field 'rlTopView'", RelativeLayout.class);
        redBkAct.rlBotView = Utils.castView(Utils.findRequiredView(view, R.id.jq, "field 'rlBotView'"), R.id.jq, "field 'rlBotView'", LinearLayout.class);
        redBkAct.setView = Utils.castView(Utils.findRequiredView(view, R.id.k3, "field 'setView'"), R.id.k3, "field 'setView'", LinearLayout.class);
        // The chapter or content list must be a RecyclerView; no adapter is set here, only the
        // reference.
        redBkAct.readList = Utils.castView(Utils.findRequiredView(view, R.id.nt, "field 'readList'"), R.id.nt, "field 'readList'", RecyclerView.class);
        redBkAct.btnChapter = Utils.castView(Utils.findRequiredView(view, R.id.cn, "field 'btnChapter'"), R.id.cn, "field 'btnChapter'", TextView.class);
        redBkAct.btnSetFont = Utils.castView(Utils.findRequiredView(view, R.id.d0, "field 'btnSetFont'"), R.id.d0, "field 'btnSetFont'", TextView.class);
        redBkAct.smallSize = Utils.castView(Utils.findRequiredView(view, R.id.ro, "field 'smallSize'"), R.id.ro, "field 'smallSize'", TextView.class);
        redBkAct.contSize = Utils.castView(Utils.findRequiredView(view, R.id.rp, "field 'contSize'"), R.id.rp, "field 'contSize'", TextView.class);
        redBkAct.bigSize = Utils.castView(Utils.findRequiredView(view, R.id.rq, "field 'bigSize'"), R.id.rq, "field 'bigSize'", TextView.class);
        redBkAct.imIcon = Utils.castView(Utils.findRequiredView(view, R.id.h1, "field 'imIcon'"), R.id.h1, "field 'imIcon'", ImageView.class);
        // This is the androidx ViewPager2, so the layout has to use that widget class, not the
        // older ViewPager.
        redBkAct.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.t9, "field 'viewPager'"), R.id.t9, "field 'viewPager'", ViewPager2.class);
        // readBg is only looked up and checked, not stored on the activity
        RelativeLayout readBg = Utils.castView(Utils.findRequiredView(view, R.id.oe, "field 'readBg'"), R.id.oe, "field 'readBg'", RelativeLayout.class);
        redBkAct.rlWhite = Utils.castView(Utils.findRequiredView(view, R.id.oi, "field 'rlWhite'"), R.id.oi, "field 'rlWhite'", RelativeLayout.class);
        redBkAct.rlBlack = Utils.castView(Utils.findRequiredView(view, R.id.o9, "field 'rlBlack'"), R.id.o9, "field 'rlBlack'", RelativeLayout.class);
        // The loading container and its image are bound as a pair; both must exist even on screens
        // where loading is never shown.
        redBkAct.loadingView = Utils.castView(Utils.findRequiredView(view, R.id.kc, "field 'loadingView'"), R.id.kc, "field 'loadingView'", RelativeLayout.class);
        redBkAct.loadingIm = Utils.castView(Utils.findRequiredView(view, R.id.k_, "field 'loadingIm'"), R.id.k_, "field 'loadingIm'", ImageView.class);
        // The free-cover block and its watch and description texts are bound in sequence, so a
        // missing rlFreeCover also leaves watchTv and freeDesc unset.
        redBkAct.rlFreeCover = Utils.castView(Utils.findRequiredView(view, R.id.ob, "field 'rlFreeCover'"), R.id.ob, "field 'rlFreeCover'", RelativeLayout.class);
        redBkAct.watchTv = Utils.castView(Utils.findRequiredView(view, R.id.ge, "field 'watchTv'"), R.id.ge, "field 'watchTv'", TextView.class);
        redBkAct.freeDesc = Utils.castView(Utils.findRequiredView(view, R.id.gd, "field 'freeDesc'"), R.id.gd, "field 'freeDesc'", TextView.class);
        redBkAct.closeAdBtn = Utils.castView(Utils.findRequiredView(view, R.id.s0, "field 'closeAdBtn'"), R.id.s0, "field 'closeAdBtn'", TextView.class);
        // This is the last lookup, so the constructor completes only after every one of these
        // views has been found and cast.
        redBkAct.closeAdView = Utils.castView(Utils.findRequiredView(view, R.id.jv, "field 'closeAdView'"), R.id.jv, "field 'closeAdView'", LinearLayout.class);
    }

    /**
     * Empty body: the fields keep their view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
