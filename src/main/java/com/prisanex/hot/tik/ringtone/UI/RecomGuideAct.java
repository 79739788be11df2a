/*
 * Shows a one-screen guide for the book held in BookStore's shared bookData. initViews reads that
 * book, fills the title, subtitle, description and cover, and wires the read and close buttons. It
 * then records the show time, a per-book shown flag and an analytics event. If no book is held, it
 * calls goBack and skips all of that. Leaving the screen tries an interstitial, and the back key
 * itself is ignored.
 */
package com.prisanex.hot.tik.ringtone.UI;

import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.mediation.wrapper.entity.load.MediationNativeAdView;
import popular.ringtones.android.i.phone.ringtone2022.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import app.reader.core.common.lib.activity.BaseActivity;
import app.util.ImageLoader;
import app.util.AnalyticsLogger;
import app.reader.core.common.lib.action.CloseClickListener;
import app.reader.core.common.lib.action.ReadClickListener;
import app.reader.core.common.lib.config.keys.AppConstants;
import app.constants.PrefKeys;
import app.reader.core.common.lib.data.BookStore;
import app.player.PreferenceStore;

public class RecomGuideAct extends BaseActivity {
    public BookStore.BookData bookData;
    public ImageView coverImage;
    public TextView descText;
    public TextView subtitleText;
    public TextView titleText;

    @Override
    public int getLayoutId() {
        return R.layout.reader_guide;
    }

    @Override
    public void initViews() {
        // The book comes from the BookStore singleton rather than the intent, so it must be set
        // there before this screen starts.
        BookStore.BookData book = BookStore.getInstance().bookData;
        this.bookData = book;
        if (book == null) {
            goBack();
            return;
        }
        this.titleText = findViewById(R.id.tv_title);
        this.subtitleText = findViewById(R.id.ss);
        this.descText = findViewById(R.id.tv_desc);
        this.coverImage = findViewById(R.id.h4);
        this.titleText.setText(this.bookData.title);
        this.subtitleText.setText(this.bookData.subtitle);
        this.descText.setText(this.bookData.description);
        ImageLoader.loadImageWithPlaceholder(this, this.coverImage, this.bookData.coverUrl, R.drawable.fd);
        findViewById(R.id.so).setOnClickListener(new ReadClickListener(this));
        findViewById(R.id.si).setOnClickListener(new CloseClickListener(this));
        // LAST_SHOWN_TIME gets the current epoch milliseconds, and the next line marks this book
        // under GUIDE_SHOWN_PREFIX plus its id; for id 7 the key is the prefix followed by "7".
        PreferenceStore.getInstance().putLong(PrefKeys.LAST_SHOWN_TIME, System.currentTimeMillis());
        PreferenceStore.getInstance().putBoolean(PrefKeys.GUIDE_SHOWN_PREFIX + this.bookData.id, true);
        // The logged value joins category, separator, title, separator and suffix, in that order.
        AnalyticsLogger.logEventWithValue(AppConstants.KEY_SHOW_BOOK, this.bookData.category + AppConstants.SEPARATOR + this.bookData.title + AppConstants.SEPARATOR + AppConstants.SUFFIX);
    }

    @Override
    public void onLeave(boolean byBackKey) {
        // Leaving either way goes on to try an interstitial.
        showInterstitial(null);
    }

    /**
     * Each touch is first reported to DetectTouchUtils under the dbflow package tag, then
     * dispatched normally, and the normal result is returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.activityOnTouch("com.raizlabs.android.dbflow", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * The body is empty and super is not called, so pressing back does not finish this activity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public MediationNativeAdView getNativeAdView() {
        return null;
    }
}
