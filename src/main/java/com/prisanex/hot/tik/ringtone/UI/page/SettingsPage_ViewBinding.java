/*
 * Fills SettingsPage's TabLayout and ViewPager2 fields in the constructor. It looks up the ids
 * used by the @BindView annotations and casts each view through Butterknife's Utils.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class SettingsPage_ViewBinding implements Unbinder {
  @UiThread
  public SettingsPage_ViewBinding(SettingsPage target, View source) {
    target.meTablayout = Utils.castView(Utils.findRequiredView(source, R.id.l5, "field 'meTablayout'"), R.id.l5, "field 'meTablayout'", TabLayout.class);
    target.meViewpager = Utils.castView(Utils.findRequiredView(source, R.id.l6, "field 'meViewpager'"), R.id.l6, "field 'meViewpager'", ViewPager2.class);
  }

  /**
   * The body is empty, so both fields still point at their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
