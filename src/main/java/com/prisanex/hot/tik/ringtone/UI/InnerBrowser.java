/*
 * Shows a web page inside the app. A boolean extra, which defaults to true, chooses between the
 * privacy policy URL and the terms URL, and it also picks the matching toolbar title. The back key
 * first walks back through the WebView's history, while the toolbar return icon finishes the
 * activity at once.
 */
package com.prisanex.hot.tik.ringtone.UI;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.ResourceUtils;
import com.ringtone.app.core.lib.config.constants.UrlConstants;
import app.constants.IntentKeys;

import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.prisanex.hot.tik.ringtone.base.BaseActivity;

import popular.ringtones.android.i.phone.ringtone2022.R;

/**
 * 内部浏览器
 */
public class InnerBrowser extends BaseActivity {

    @BindView(R.id.ll)
    public WebView privacyPolicyWebView;
    @BindView(R.id.p4)
    public ImageView toolbarReturn;
    @BindView(R.id.p5)
    public TextView toolbarTitle;

    private void closeActivity(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Pages opened inside the WebView are stepped back one at a time; only when its history is
        // empty does the default handling finish the activity.
        if (privacyPolicyWebView.canGoBack()) {
            privacyPolicyWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public MediationNativeAdView getNativeAdView() {
        // Returns null because this screen gives the base class no native ad view.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        toolbarReturn.setOnClickListener(v -> {
            closeActivity(v);
        });

        // A caller that sets no extra gets the privacy policy page and title.
        boolean isPrivacyPolicy = getIntent().getBooleanExtra(IntentKeys.EXTRA_IS_PRIVACY_POLICY, true);
        toolbarTitle.setText(isPrivacyPolicy ? ResourceUtils.getStringById(R.string.dm) : ResourceUtils.getStringById(R.string.eh));

        if (isPrivacyPolicy) {
            privacyPolicyWebView.loadUrl(UrlConstants.PRIVACY_POLICY_URL);
        } else {
            privacyPolicyWebView.loadUrl(UrlConstants.TERMS_URL);

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.b;
    }
}
