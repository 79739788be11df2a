/*
 * Shows a message screen that is started through the static launch method, which carries a
 * message, an ad unit id and a placement id as intent extras. initViews shows the message and
 * requests a rect-size native ad for the ad unit id. onResume tries to show the ad for the
 * placement id, and so does the back key when a remote flag is on. Back presses within two seconds
 * after startTime are ignored.
 */
package com.prisanex.hot.tik.ringtone.UI;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.config.RemoteConfig;
import app.ads.AdManager;
import app.ads.AdSizeType;
import app.util.IntentUtils;
import app.constants.ConfigKeys;
import app.constants.IntentKeys;

import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.safedk.android.utils.Logger;
import com.prisanex.hot.tik.ringtone.base.ApplicationBase;
import com.prisanex.hot.tik.ringtone.base.BaseActivity;

import popular.ringtones.android.i.phone.ringtone2022.R;

/**
 * 设置成功界面
 */
public class SetSuccessAct extends BaseActivity {

    public TextView titleTextView;
    public String message;

    public String adUnitId;
    public String placementId;

    private void closeActivity(View v) {
        finish();
    }

    @Override
    public MediationNativeAdView getNativeAdView() {
        return findViewById(R.id.jw);
    }

    @Override
    public void onBackPressed() {
        // When the flag is off, && stops early and showAdByName is not called; when the flag is on
        // and the ad shows, the press is consumed and the screen stays open.
        if (RemoteConfig.getBoolean(ConfigKeys.BACK_AD_ENABLED, false)
                && AdManager.getInstance().showAdByName(this, placementId, null)) {
            return;
        }
        // startTime comes from the base class. For example, with startTime 10000, a press at 11500
        // gives 1500 < 2000 and is swallowed, while a press at 12500 falls through. If the clock
        // is not past startTime, the check does not apply.
        if (System.currentTimeMillis() > startTime && System.currentTimeMillis() - startTime < 2000) {
            //防抖动
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this screen can show the
        // placement ad again.
        AdManager.getInstance().showAdByName(this, placementId, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.e;
    }

    @Override
    public void initViews() {
        findViewById(R.id.p4).setOnClickListener(v -> {
            closeActivity(v);
        });
        titleTextView = findViewById(R.id.pi);
        message = getIntent().getStringExtra(IntentKeys.EXTRA_MESSAGE);
        titleTextView.setText(message);

        adUnitId = getIntent().getStringExtra(IntentKeys.EXTRA_AD_UNIT_ID);
        placementId = getIntent().getStringExtra(IntentKeys.EXTRA_PLACEMENT_ID);
        // The native ad uses the ad unit id, while the placement id is kept for showAdByName in
        // onResume and onBackPressed.
        showNativeAd(adUnitId, -1, AdSizeType.SIZE_RECT, 0, null);
    }

    public static void launch(String message, String adUnitId, String placementId) {
        Intent intent = IntentUtils.createIntent(ApplicationBase.getInstance(), SetSuccessAct.class);
        intent.putExtra(IntentKeys.EXTRA_MESSAGE, message);
        intent.putExtra(IntentKeys.EXTRA_AD_UNIT_ID, adUnitId);
        intent.putExtra(IntentKeys.EXTRA_PLACEMENT_ID, placementId);

        safedk_Application_startActivity(ApplicationBase.getInstance(), intent);
    }

    /**
     * Logs the call, then starts the activity from the given Application; a null intent returns
     * silently without starting anything.
     */
    public static void safedk_Application_startActivity(Application app, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Application;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        app.startActivity(intent);
    }
}
