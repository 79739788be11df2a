/*
 * Binds RingDetailAct's views by id from a source view and hooks seven of them to target.onClick
 * through debouncing listeners: imPrevious, imPlay, imNext, imLove, imDelete, imDown and
 * imSetting. Each clickable view is looked up once untyped, cast into its typed field on the
 * target, and kept in a matching View field of this binding. All other fields are plain typed
 * lookups with no listener. unbind is empty, so neither the target's fields, these references nor
 * the listeners are cleared.
 */
package com.prisanex.hot.tik.ringtone.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.prisanex.hot.tik.ringtone.view.BarGraphView;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class RingDetailAct_ViewBinding implements Unbinder {
  @UiThread
  public RingDetailAct_ViewBinding(final RingDetailAct target, View source) {
    // Reused for each clickable view: the untyped lookup is needed both for the cast into the
    // target field and for storing in this binding.
    View view;
    target.toolbarReturn = Utils.findRequiredViewAsType(source, R.id.p4, "field 'toolbarReturn'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.p5, "field 'toolbarTitle'", TextView.class);
    target.toolbarMore = Utils.findRequiredViewAsType(source, R.id.p3, "field 'toolbarMore'", ImageView.class);
    target.playProgress = Utils.findRequiredViewAsType(source, R.id.lf, "field 'playProgress'", ProgressBar.class);
    target.playTime = Utils.findRequiredViewAsType(source, R.id.lg, "field 'playTime'", TextView.class);
    target.playAllTime = Utils.findRequiredViewAsType(source, R.id.le, "field 'playAllTime'", TextView.class);
    // The description names both the field and the method, so the failure for a missing id says
    // both usages need it.
    view = Utils.findRequiredView(source, R.id.g7, "field 'imPrevious' and method 'onClick'");
    target.imPrevious = Utils.castView(view, R.id.g7, "field 'imPrevious'", ImageView.class);
    this.imPreviousView = view;
    // All seven listeners forward to the same target.onClick, which must tell the buttons apart by
    // the passed view's id. DebouncingOnClickListener ignores a click that arrives before the
    // re-enable posted after the previous click has run, and that flag is shared by all such
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.g5, "field 'imPlay' and method 'onClick'");
    target.imPlay = Utils.castView(view, R.id.g5, "field 'imPlay'", ImageView.class);
    this.imPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.g4, "field 'imNext' and method 'onClick'");
    target.imNext = Utils.castView(view, R.id.g4, "field 'imNext'", ImageView.class);
    this.imNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imLove, imDelete, imDown and imSetting are RelativeLayouts, and each is paired with a
    // separate rl...Top layout that is looked up without a listener.
    target.rlLoveTop = Utils.findRequiredViewAsType(source, R.id.m2, "field 'rlLoveTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.g1, "field 'imLove' and method 'onClick'");
    target.imLove = Utils.castView(view, R.id.g1, "field 'imLove'", RelativeLayout.class);
    this.imLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDeleteTop = Utils.findRequiredViewAsType(source, R.id.m0, "field 'rlDeleteTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fz, "field 'imDelete' and method 'onClick'");
    target.imDelete = Utils.castView(view, R.id.fz, "field 'imDelete'", RelativeLayout.class);
    this.imDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDownTop = Utils.findRequiredViewAsType(source, R.id.m1, "field 'rlDownTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.g0, "field 'imDown' and method 'onClick'");
    target.imDown = Utils.castView(view, R.id.g0, "field 'imDown'", RelativeLayout.class);
    this.imDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSettingTop = Utils.findRequiredViewAsType(source, R.id.m3, "field 'rlSettingTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.g8, "field 'imSetting' and method 'onClick'");
    target.imSetting = Utils.castView(view, R.id.g8, "field 'imSetting'", RelativeLayout.class);
    this.imSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, lookups attach no listeners; each view only needs to exist with the right
    // type.
    target.imSettingIcon = Utils.findRequiredViewAsType(source, R.id.g9, "field 'imSettingIcon'", ImageView.class);
    target.imUnlockAd = Utils.findRequiredViewAsType(source, R.id.gb, "field 'imUnlockAd'", ImageView.class);
    target.imCollect = Utils.findRequiredViewAsType(source, R.id.fy, "field 'imCollect'", ImageView.class);
    target.settingTv = Utils.findRequiredViewAsType(source, R.id.mm, "field 'settingTv'", TextView.class);
    // A view of the wrong type at the cn, jx or br id fails the cast here instead of later in the
    // activity.
    target.cacheVideo = Utils.findRequiredViewAsType(source, R.id.cn, "field 'cacheVideo'", VideoView.class);
    target.rectNativeAdView = Utils.findRequiredViewAsType(source, R.id.jx, "field 'rectNativeAdView'", MediationNativeAdView.class);
    target.barGraphView = Utils.findRequiredViewAsType(source, R.id.br, "field 'barGraphView'", BarGraphView.class);
  }

  /**
   * These hold the same views that got click listeners; unbind neither nulls them nor detaches the
   * listeners.
   */
  public View imPreviousView;

  public View imPlayView;

  public View imNextView;

  public View imLoveView;

  public View imDeleteView;

  public View imDownView;

  public View imSettingView;

  @CallSuper
  @Override
  public void unbind() {
  }
}
