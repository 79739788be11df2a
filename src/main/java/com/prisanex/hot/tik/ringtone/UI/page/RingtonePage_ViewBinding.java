/*
 * Binds RingtonePage's two RecyclerView fields, categoryRecycler and hotRecycler, inside the
 * constructor. Each id is looked up in the source view with ViewFinder, and the result is cast to
 * RecyclerView.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import bind.views.ViewFinder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class RingtonePage_ViewBinding implements Unbinder {
  @UiThread
  public RingtonePage_ViewBinding(RingtonePage target, View source) {
    target.categoryRecycler = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.da, "field 'categoryRecycler'"), R.id.da, "field 'categoryRecycler'", RecyclerView.class);
    target.hotRecycler = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.gu, "field 'hotRecycler'"), R.id.gu, "field 'hotRecycler'", RecyclerView.class);
  }

  /**
   * The body is empty, so both fields keep their view references after unbinding; nothing here
   * clears them.
   */
  @Override
  public void unbind() {
  }
}
