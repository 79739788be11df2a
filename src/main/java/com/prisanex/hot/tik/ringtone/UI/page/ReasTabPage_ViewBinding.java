/*
 * Assigns ReasTabPage's seven bound views from the inflated layout, each found by id and cast to
 * its field's type; unbind is empty, so the fields keep their views afterwards.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class ReasTabPage_ViewBinding implements Unbinder {
  @UiThread
  public ReasTabPage_ViewBinding(ReasTabPage target, View source) {
    // The field description string appears in the exception thrown when the id is missing or the
    // view has the wrong type.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.nv, "field 'recyclerView'"), R.id.nv, "field 'recyclerView'", RecyclerView.class);
    target.readIcon = Utils.castView(Utils.findRequiredView(source, R.id.hf, "field 'readIcon'"), R.id.hf, "field 'readIcon'", ImageView.class);
    target.readName = Utils.castView(Utils.findRequiredView(source, R.id.sk, "field 'readName'"), R.id.sk, "field 'readName'", TextView.class);
    target.readCount = Utils.castView(Utils.findRequiredView(source, R.id.sj, "field 'readCount'"), R.id.sj, "field 'readCount'", TextView.class);
    // The view with this id must be a RelativeLayout, or the cast check fails.
    target.readV = Utils.castView(Utils.findRequiredView(source, R.id.of, "field 'readV'"), R.id.of, "field 'readV'", RelativeLayout.class);
    target.readNew = Utils.castView(Utils.findRequiredView(source, R.id.sc, "field 'readNew'"), R.id.sc, "field 'readNew'", TextView.class);
    // readBtn is typed TextView, so any TextView subclass at this id passes.
    target.readBtn = Utils.castView(Utils.findRequiredView(source, R.id.nr, "field 'readBtn'"), R.id.nr, "field 'readBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
