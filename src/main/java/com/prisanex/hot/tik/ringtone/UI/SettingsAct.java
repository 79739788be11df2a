/*
 * Settings screen with a night-mode switch. On start, the stored NIGHT_MODE preference, which
 * defaults to true when unset, picks the switch image. Each tap reads the stored value, shows the
 * other image, stores the negation and posts a NightModeEvent on the default EventBus.
 */
package com.prisanex.hot.tik.ringtone.UI;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import app.player.PreferenceStore;
import app.util.ResourceUtils;
import com.ringtone.app.core.lib.event.message.NightModeEvent;
import app.constants.PrefKeys;

import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.prisanex.hot.tik.ringtone.base.BaseActivity;

import popular.ringtones.android.i.phone.ringtone2022.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面
 */
public class SettingsAct extends BaseActivity {

    public boolean nightMode;

    private void closeActivity(View v) {
        finish();
    }

    private void toggleNightMode(View v) {
        // The image is chosen from the value before it is flipped, so the mapping is reversed from
        // initViews. For example, stored true shows c0 here, which is the image initViews uses for
        // false, and then false is stored.
        nightMode = loadNightMode();
        View nightView = findViewById(R.id.g_);
        Drawable image = ResourceUtils.getDrawableById(nightMode ? R.drawable.c0 : R.drawable.bz);
        nightView.setBackground(image);
        // The nightMode field keeps the old value, not the newly stored one.
        PreferenceStore.getInstance().putBoolean(PrefKeys.NIGHT_MODE, !nightMode);
        // The event carries no data, so receivers must read the preference, which was already
        // written on the line before.
        EventBus.getDefault().post(new NightModeEvent());
    }

    public final boolean loadNightMode() {
        return PreferenceStore.getInstance().getBoolean(PrefKeys.NIGHT_MODE, true);
    }

    @Override
    public void initViews() {
        findViewById(R.id.p4).setOnClickListener(v -> {
            closeActivity(v);
        });
        ((TextView) findViewById(R.id.p5)).setText(ResourceUtils.getStringById(R.string.dy));

        nightMode = loadNightMode();
        View nightView = findViewById(R.id.g_);
        Drawable image = ResourceUtils.getDrawableById(nightMode ? R.drawable.bz : R.drawable.c0);
        nightView.setBackground(image);
        findViewById(R.id.hh).setOnClickListener(v -> toggleNightMode(v));
    }

    @Override
    public MediationNativeAdView getNativeAdView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.j;
    }
}
