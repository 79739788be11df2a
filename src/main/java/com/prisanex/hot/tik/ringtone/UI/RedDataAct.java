/*
 * Shows a vertical list of book items from BookRepository and scrolls it to the end when there is
 * anything to show. initViews sets up the RecyclerView, adapter and scroll listener, then loads
 * data once through refreshData. A RefreshEvent from the event bus reloads the same way. Scrolling
 * that settles to idle may trigger a SCROLL_IDLE ad, limited by a two-second gap between idle
 * states. Leaving the screen tries an interstitial and, after a back key, falls back to a
 * BACK_PRESS ad.
 */
package com.prisanex.hot.tik.ringtone.UI;

import org.greenrobot.eventbus.Subscribe;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import app.reader.core.common.lib.activity.BaseActivity;
import app.reader.core.common.lib.model.BookItem;
import app.reader.core.common.lib.action.ScrollToBottom;
import app.reader.core.common.lib.action.adapter.BookAdapter;
import app.reader.core.common.lib.config.keys.AdPlacement;
import app.ads.AdManager;
import app.reader.core.common.lib.event.message.RefreshEvent;
import app.reader.core.common.lib.data.BookRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class RedDataAct extends BaseActivity {
    public BookAdapter adapter;
    /**
     * Replaced wholesale by refreshData with the repository's own cachedItems list.
     */
    public List<BookItem> cachedItems = new ArrayList<>();
    /**
     * Epoch milliseconds of the last idle scroll state, used only to space out SCROLL_IDLE ads.
     */
    public long lastScrollTime = 0;
    /**
     * Starts as an empty list in initViews and is then replaced by the repository's items on every
     * refresh.
     */
    public List<Object> items;
    @BindView(R.id.j9)
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.a;
    }

    @Override
    public void initViews() {
        this.items = new ArrayList<>();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // lastScrollTime starts at 0, so the first idle always passes the 2000 ms check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // only when the previous idle state was more than two seconds ago
                    if (System.currentTimeMillis() - RedDataAct.this.lastScrollTime > 2000) {
                        AdManager.getInstance().showAdByName(RedDataAct.this, AdPlacement.SCROLL_IDLE, null);
                    }
                    RedDataAct.this.lastScrollTime = System.currentTimeMillis();
                }
            }
        };
        // The adapter gets the activity itself rather than a list, and the listener is added after
        // the adapter is set.
        this.adapter = new BookAdapter(this);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(scrollListener);
        refreshData();
    }

    /**
     * Takes both lists straight from the BookRepository singleton on each call, so the screen
     * always reflects the repository's current state.
     */
    public final void refreshData() {
        this.items = BookRepository.getInstance().getItems();
        this.cachedItems = BookRepository.getInstance().cachedItems;
        // An empty result skips the scroll; the list must not be null, or size() throws.
        if (this.items.size() > 0) {
            // Posting defers the scroll until the RecyclerView has run its pending layout, so the
            // scroll target is measured.
            this.recyclerView.post(new ScrollToBottom(this));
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

    /**
     * MAIN_ORDERED delivers the event on the main thread and queues it, so refreshData never runs
     * on a background thread or inside the poster's call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(RefreshEvent refreshEvent) {
        refreshData();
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
