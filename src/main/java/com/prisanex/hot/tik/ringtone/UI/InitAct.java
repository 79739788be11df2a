/*
 * Launch screen that forwards a redirect Intent stored under AppConstants.EXTRA_REDIRECT_INTENT,
 * or else hands over to openFirstActivity.
 */
package com.prisanex.hot.tik.ringtone.UI;

import android.content.Intent;

import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.prisanex.hot.tik.ringtone.base.BaseActivity;

import app.constants.AppConstants;
import popular.ringtones.android.i.phone.ringtone2022.R;

/**
 * The launcher: starts the intent that IntentUtils.launchWithRedirect wrapped in it, else the
 * home screen, and finishes.
 */
public class InitAct extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_init;
    }

    @Override
    public void initViews() {
        // Read as a Parcelable extra, so it is null unless a caller put an Intent there.
        Intent target = getIntent().getParcelableExtra(AppConstants.EXTRA_REDIRECT_INTENT);
        if (target == null) {
            // This path returns without calling finish here.
            openFirstActivity();
            return;
        }
        startActivityFromActivity(this, target);
        // Finishes only after the target has been started.
        finish();
    }

    @Override
    public MediationNativeAdView getNativeAdView() {
        return null;
    }
}
