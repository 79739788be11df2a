/*
 * Fills MediaCollectPage's downRecycler from the inflated view by id and casts it to RecyclerView;
 * unbind is empty, so the field keeps its view after unbinding.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class MediaCollectPage_ViewBinding implements Unbinder {
  @UiThread
  public MediaCollectPage_ViewBinding(MediaCollectPage target, View source) {
    // findRequiredView throws when the id is absent from the layout.
    target.downRecycler = Utils.castView(Utils.findRequiredView(source, R.id.kd, "field 'downRecycler'"), R.id.kd, "field 'downRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
