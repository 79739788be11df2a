/*
 * Pages through a list of books passed in the intent, showing each cover in a ViewPager. The
 * title, state and description for the selected book appear below. showBook runs for the start
 * index and for every page selected afterward. It uses the book detail already held by
 * DownloadRegistry when there is one. Otherwise it blanks the texts, spins a loading image and
 * asks DownloadRegistry to load the book through a BookLoadCallback. readBooks makes sure the read
 * event is logged once per book for the life of this screen.
 */
package com.prisanex.hot.tik.ringtone.UI;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import app.reader.core.common.lib.activity.BaseActivity;
import app.reader.core.common.lib.widget.PageTransformer;
import app.util.ImageLoader;
import app.util.AnalyticsLogger;
import app.reader.core.common.lib.model.BookItem;
import app.reader.core.common.lib.model.detail.BookDetail;
import app.reader.core.common.lib.action.BackClickListener;
import app.reader.core.common.lib.action.BookLoadCallback;
import app.reader.core.common.lib.action.ViewPagerTouchListener;
import app.reader.core.common.lib.config.keys.AdPlacement;
import app.reader.core.common.lib.config.keys.AppConstants;
import app.constants.IntentKeys;
import app.ads.AdManager;
import app.reader.core.common.lib.data.DownloadRegistry;

import java.util.HashSet;
import java.util.List;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class RedDetaAct extends BaseActivity {
    /**
     * Page shown first when the intent carries no EXTRA_INDEX.
     */
    public static final int START_INDEX = 0;
    @BindView(R.id.ru)
    public TextView bookDesc;
    @BindView(R.id.rv)
    public TextView bookName;
    /**
     * Ids of books whose read event has already been logged on this screen.
     */
    public HashSet<String> readBooks;
    public HashSet<String> requestedBooks;
    /**
     * Null while the selected book is still loading; set only once a detail is available.
     */
    public BookDetail currentBook;
    public BookItem currentItem;
    public String currentBookId;
    /**
     * Comes from the intent and must be non-empty; the adapter count, the offscreen limit and
     * showBook all index into it.
     */
    public List<BookItem> bookList;
    @BindView(R.id.k_)
    public ImageView loadingIm;
    @BindView(R.id.kc)
    public RelativeLayout loadingView;
    @BindView(R.id.oh)
    public RelativeLayout rlViewPager;
    @BindView(R.id.sq)
    public TextView tvState;
    @BindView(R.id.ep)
    public ViewPager viewPager;
    public BookPagerAdapter pagerAdapter;

    /**
     * Builds one cover page per book; each page's key object is the page view itself.
     */
    public class BookPagerAdapter extends PagerAdapter {
        public BookPagerAdapter() {
        }

        @Override
        public int getCount() {
            return RedDetaAct.this.bookList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is inflated without a parent and then added to the container, and the view
            // is returned as its own key so isViewFromObject can match it by identity.
            View page = View.inflate(container.getContext(), R.layout.f9, null);
            BookItem bookItem = RedDetaAct.this.bookList.get(position);
            ImageLoader.loadImageWithPlaceholder(page.getContext(), page.findViewById(R.id.h1), bookItem.coverUrl, R.drawable.fd);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.g;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void initViews() {
        this.readBooks = new HashSet<>();
        this.requestedBooks = new HashSet<>();
        // An absent extra leaves this null, which fails at the size() call two lines below.
        this.bookList = (List) getIntent().getSerializableExtra(IntentKeys.EXTRA_BOOKS);
        // Must be a valid position in bookList, because showBook(startIndex) reads that index
        // directly.
        int startIndex = getIntent().getIntExtra(IntentKeys.EXTRA_INDEX, START_INDEX);
        this.pagerAdapter = new BookPagerAdapter();
        this.viewPager.setAdapter(this.pagerAdapter);
        // With the limit equal to the list size, every page stays instantiated; for 5 books, all 5
        // covers stay attached after the first layout.
        this.viewPager.setOffscreenPageLimit(this.bookList.size());
        // The current item is set before the page listener is added, so no onPageSelected fires
        // for the start index; showBook(startIndex) below covers it.
        this.viewPager.setCurrentItem(startIndex);
        // The gap between pages is 20 pixels.
        this.viewPager.setPageMargin(20);
        this.viewPager.setPageTransformer(true, new PageTransformer());
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                RedDetaAct.this.showBook(position);
            }
        });
        // Touches on the pager's container go to ViewPagerTouchListener, which gets this activity.
        this.rlViewPager.setOnTouchListener(new ViewPagerTouchListener(this));
        showBook(startIndex);
        findViewById(R.id.cw).setOnClickListener(new BackClickListener(this));
    }

    /**
     * Resets currentBook first, so that until a detail is found or loaded, code reading
     * currentBook sees null rather than the previous book.
     */
    public final void showBook(int position) {
        this.currentBook = null;
        this.currentItem = this.bookList.get(position);
        this.currentBookId = this.currentItem.id;
        // A non-null result means the detail is already available, so no loading state is shown.
        BookDetail bookDetail = DownloadRegistry.getInstance().getBookDetail(this.currentBookId);
        if (bookDetail != null) {
            this.loadingView.setVisibility(View.GONE);
            this.loadingIm.clearAnimation();
            this.currentBook = bookDetail;
            updateBookInfo();
            // Example: showing A, then B, then A again logs A and B once each.
            if (!this.readBooks.contains(this.currentBookId)) {
                this.readBooks.add(this.currentBookId);
                AnalyticsLogger.logEventWithValue(AppConstants.KEY_READ_BOOK, this.currentBook.title + AppConstants.SEPARATOR + AppConstants.SUFFIX);
            }
        } else {
            // The old book's texts are cleared so that they do not stay next to the new cover
            // while it loads.
            this.tvState.setText("");
            this.bookName.setText("");
            this.bookDesc.setText("");
            this.loadingView.setVisibility(View.VISIBLE);
            // A full turn about the view's own center, 2000 ms per turn, repeating forever at
            // constant speed until clearAnimation.
            RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            rotateAnimation.setDuration(2000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            this.loadingIm.startAnimation(rotateAnimation);
            // The id is captured here and passed to the callback separately, so the callback keeps
            // the id this request was for even if a later swipe changes currentBookId.
            String bookId = this.currentBookId;
            DownloadRegistry.getInstance().loadBook(this.currentBookId, new BookLoadCallback(this, bookId));
        }
    }

    @Override
    public void onLeave(boolean byBackKey) {
        // The BACK_PRESS ad is the fallback only when no interstitial was shown and the back key
        // left the screen.
        if (!showInterstitial(null) && byBackKey) {
            AdManager.getInstance().showAdByName(this, AdPlacement.BACK_PRESS, null);
        }
    }

    public final void updateBookInfo() {
        // A completed book shows string cw, any other shows g5.
        this.tvState.setText(getString(this.currentBook.isCompleted() ? R.string.cw : R.string.g5));
        this.bookName.setText(this.currentBook.title);
        this.bookDesc.setText(this.currentBook.description);
    }

    @Override
    public MediationNativeAdView getNativeAdView() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.activityOnTouch("com.raizlabs.android.dbflow", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
}
