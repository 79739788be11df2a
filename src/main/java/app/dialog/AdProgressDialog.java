/*
 * Shows a full-screen dialog with a transparent background, a labelled progress bar, a native ad
 * and a cancel control. When progress reaches exactly 100, the dialog marks itself finished and
 * asks AdManager to show the progress interstitial. Progress can animate by itself over
 * minDuration. It can also come from the caller through setProgress, where an early 100 is
 * stretched into an animation so completion comes no sooner than minDuration after show. show must
 * run before setProgress so that startTime is set, and notifyResult later reports whether
 * completion happened.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.RemoteConfig;
import app.ads.AdManager;
import app.ads.AdMediation;
import app.ads.AdEventForwarder;
import app.ads.BannerAdConfig;
import app.util.DisplayUtils;
import app.constants.StringConstantsB;
import app.constants.StringKeys;

import com.mediation.wrapper.entity.load.MediationNativeAdView;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class AdProgressDialog extends AlertDialog {

    public Activity activity;
    public boolean finished = false;
    public boolean externalProgress;
    public String label;
    public ValueAnimator animator;
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * Read from remote config with a default of 3000 ms; it is the shortest time allowed between
     * show and completion, and also the length of the self-running animation.
     */
    public long minDuration = RemoteConfig.getLongOr(StringConstantsB.constantB10, 3000L);
    public long startTime = 0;

    public AdProgressDialog(Activity context, String label, boolean externalProgress) {
        super(context);
        this.activity = context;
        this.label = label;
        this.externalProgress = externalProgress;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) findViewById(R.id.h7).getLayoutParams();
        // Centres a block assumed to be 305 dp tall along the screen's longer side, for example a
        // 2000 px side and 915 px for 305 dp at density 3 give a top margin of (2000 - 915) / 2 =
        // 542 px.
        linearParams.topMargin = (DisplayUtils.getScreenMaxDimension() - DisplayUtils.dpToPx(305)) / 2;
        findViewById(R.id.h7).setLayoutParams(linearParams);
        bindViews();
    }

    @Override
    public void show() {
        super.show();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Each show resets the finished flag and restarts the clock that setProgress compares
        // against minDuration.
        finished = false;
        startTime = System.currentTimeMillis();
    }

    public final void bindViews() {
        findViewById(R.id.fx).setOnClickListener(this::onCancelClick);
        progressText = findViewById(R.id.pn);
        progressBar = findViewById(R.id.progressBar);
        progressText.setText(label);
        if (!this.externalProgress) {
            // Unless externalProgress is set, progress runs by itself from 0 to 100 over
            // minDuration and then completes.
            animateTo(0, minDuration);
        }
        loadNativeAd();
        // The interstitial is preloaded only when the value from AdMediation.randomBelow(100) is
        // below the remote setting, so that setting acts as a percentage chance.
        if (AdMediation.randomBelow(100) < RemoteConfig.getInt(StringConstantsB.constantB8)) {
            AdManager.getInstance().preload(activity, StringKeys.progressInterAd, null);
        }
    }

    public final void loadNativeAd() {
        MediationNativeAdView adView = findViewById(R.id.jw);
        // A layout without this view simply gets no native ad.
        if (adView == null) {
            return;
        }
        BannerAdConfig config = new BannerAdConfig(activity, activity, StringKeys.progressNativeAd);
        adView.setup(StringKeys.progressNativeAd, config, config);
        AdEventForwarder listener = new AdEventForwarder();
        // Two separate forwarders are used, one for load events and one for other ad events, and
        // both are given empty callbacks.
        listener.setRewardCallback((type, element) -> {
        });
        adView.setLoadListener(listener);
        listener = new AdEventForwarder();
        listener.setCallback((mediationType, type, element) -> {
        });
        adView.setEventForwarder(listener);
        adView.load(true);
    }

    public void setProgress(int progress) {
        // For example, with minDuration 3000 and setProgress(100) arriving 1200 ms after show, an
        // animation runs from 95 to 100 over the remaining 1800 ms and the bar shows 0 meanwhile;
        // completion then comes from the animation tick, and values 85 to 99 pass through
        // unchanged.
        if (progress >= 85) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime < minDuration && progress >= 100) {
                animateTo(95, minDuration - (System.currentTimeMillis() - startTime));
                progress = 0;
            }
        }
        progressText.setText(label + ": " + progress + "%");
        progressBar.setProgress(progress);
        // Completion fires only on exactly 100, not on larger values.
        if (progress == 100) {
            onComplete();
        }
    }

    /**
     * Each call makes a new animator and overwrites the field, so onCancelClick can cancel only
     * the most recent one.
     */
    public final void animateTo(int value, long duration) {
        animator = ValueAnimator.ofInt(value, 100);
        animator.addUpdateListener(this::onAnimationTick);
        animator.setDuration(duration);
        animator.start();
    }

    private void onAnimationTick(ValueAnimator animation) {
        // Ticks that arrive while the dialog is hidden are ignored, including the final 100, so a
        // dismissed dialog never triggers completion.
        if (isShowing()) {
            progressBar.setProgress((Integer) animation.getAnimatedValue());
            progressText.setText(label + ": " + animation.getAnimatedValue() + "%");
            if ((Integer) animation.getAnimatedValue() == 100) {
                onComplete();
            }
        }
    }

    public final void onComplete() {
        finished = true;
        AdManager.getInstance().showAdByName(activity, StringKeys.progressInterAd, null);
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Cancelling before 100 leaves finished false, so notifyResult will call onFail.
     */
    private void onCancelClick(View view) {
        if (animator != null) {
            animator.cancel();
        }
        dismiss();
    }

    /**
     * The back key is deliberately ignored; the dialog closes only through the cancel control or a
     * caller.
     */
    @Override
    public void onBackPressed() {
    }

    public interface ResultCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * A null callback is ignored; otherwise the outcome is chosen from the finished flag alone.
     */
    public void notifyResult(ResultCallback callback) {
        if (callback != null) {
            if (finished) {
                callback.onSuccess();
            } else {
                callback.onFail();
            }
        }
    }


}
