/*
 * Fills InnerBrowser's three view fields by looking up each required view by id in the source and
 * casting it to WebView, ImageView or TextView, failing if an id is missing or has the wrong type.
 * unbind is empty, so the fields stay set.
 */
package com.prisanex.hot.tik.ringtone.UI;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class InnerBrowser_ViewBinding implements Unbinder {
  @UiThread
  public InnerBrowser_ViewBinding(InnerBrowser target, View source) {
    target.privacyPolicyWebView = Utils.findRequiredViewAsType(source, R.id.ll, "field 'privacyPolicyWebView'", WebView.class);
    target.toolbarReturn = Utils.findRequiredViewAsType(source, R.id.p4, "field 'toolbarReturn'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.p5, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
