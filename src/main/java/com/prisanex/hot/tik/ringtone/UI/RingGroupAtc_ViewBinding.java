/*
 * Fills RingGroupAtc's list, return icon and title fields by looking up each required view by id
 * in the source and casting it to ListView, ImageView or TextView, failing on a missing id or a
 * wrong type. unbind is empty.
 */
package com.prisanex.hot.tik.ringtone.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class RingGroupAtc_ViewBinding implements Unbinder {
  @UiThread
  public RingGroupAtc_ViewBinding(RingGroupAtc target, View source) {
    target.categoryListview = Utils.findRequiredViewAsType(source, R.id.ct, "field 'categoryListview'", ListView.class);
    target.toolbarReturn = Utils.findRequiredViewAsType(source, R.id.p4, "field 'toolbarReturn'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.p5, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
