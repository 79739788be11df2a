/*
 * Drives a reading list plus a card for the newest history item. setupViews attaches the button
 * listener, the ReadListAdapter and a scroll listener that may show an ad when scrolling stops,
 * then calls loadData. loadData takes the list and entries from ReadManager and posts a
 * ReadListUpdateTask to the recycler, and each ReadUpdateEvent reruns it. onResume fills the card
 * from the first history item and sets its count badge from cached UpdateInfo, or from a
 * DownloadRegistry request when nothing is cached.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tones.app.base.core.ads.AdManager;
import com.tones.app.base.core.base.BaseActivity;
import com.tones.app.base.core.common.ResultCallback;
import com.tones.app.base.core.config.keys.AdPlacements;
import com.tones.app.base.core.data.ReadEntry;
import com.tones.app.base.core.data.entity.UpdateInfo;
import com.tones.app.base.core.event.message.ReadUpdateEvent;
import com.tones.app.base.core.manager.DataRepository;
import com.tones.app.base.core.manager.DownloadRegistry;
import com.tones.app.base.core.manager.ReadManager;
import com.tones.app.base.core.model.entity.HistoryItem;
import com.tones.app.base.core.ui.adapter.ReadListAdapter;
import com.tones.app.base.core.ui.page.BasePage;
import com.tones.app.base.core.ui.page.ReadButtonClickListener;
import com.tones.app.base.core.ui.page.ReadListUpdateTask;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class ReasTabPage extends BasePage {

    @BindView(R.id.nv)
    public RecyclerView recyclerView;

    @BindView(R.id.hf)
    public ImageView readIcon;

    @BindView(R.id.sk)
    public TextView readName;
    @BindView(R.id.sj)
    public TextView readCount;

    @BindView(R.id.of)
    public RelativeLayout readV;

    @BindView(R.id.sc)
    public TextView readNew;
    @BindView(R.id.nr)
    public TextView readBtn;


    /**
     * Starts as an empty list in setupViews and is replaced by ReadManager's list on each
     * loadData.
     */
    public List<Object> items;

    public ReadListAdapter adapter;
    public static final int emptyIndex = 0;
    /**
     * Replaced by ReadManager's entries on each loadData.
     */
    public List<ReadEntry> readTones = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.f7;
    }

    @Override
    public void setupViews() {
        readBtn.setOnClickListener(new ReadButtonClickListener(this));
        items = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new ReadListAdapter(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // An ad shows only when more than 2000 ms passed since the
                // previous idle; because lastScrollTime starts at 0, the first idle always
                // qualifies.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    long now = System.currentTimeMillis();
                    long last = ReasTabPage.this.lastScrollTime;
                    if ((now - last) > 2000) {
                        AdManager.INSTANCE.showAd(BaseActivity.getTopActivity(), AdPlacements.READ_LIST_SCROLL, true, null);
                    }
                    // The time is recorded at every idle, whether or not an ad was shown, so each
                    // idle restarts the window. For example, idles at 10,000 and 11,500 ms give no
                    // ad at the second one, and the next ad needs an idle after 13,500 ms.
                    ReasTabPage.this.lastScrollTime = System.currentTimeMillis();
                }
            }
        });
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(ReadUpdateEvent event) {
        loadData();
    }

    /**
     * Sets the count badge from remote. A null remote or a count of zero or less hides the badge,
     * a count from 1 to 99 shows the number (7 shows "7"), and a count above 99 shows a fixed
     * string resource instead of the number.
     */
    public final void updateNewBadge(UpdateInfo remote) {
        if (remote == null) {
            readNew.setVisibility(View.GONE);
            return;
        }
        int remoteCount = remote.getNewCount();
        if (remoteCount > 0) {
            readNew.setVisibility(View.VISIBLE);
            if (remoteCount > 99) {
                readNew.setText(getString(R.string.eu));
            } else {
                readNew.setText(String.valueOf(remoteCount));
            }
        } else {
            readNew.setVisibility(View.GONE);
        }
    }

    public final void loadData() {
        items = ReadManager.getInstance().getItems();
        readTones = ReadManager.getInstance().entries;
        if (items.size() > 0) {
            // Nothing is posted for an empty list, so the list keeps what it showed before.
            // Posting runs the task later on the main thread through the view's message queue.
            recyclerView.post(new ReadListUpdateTask(this));
        }

    }

    public long lastScrollTime = 0;

    @Override
    public void onResume() {
        super.onResume();
        // The card uses only the first history item and is hidden when the history is empty.
        if (DataRepository.getInstance().getHistory().size() > 0) {
            readV.setVisibility(View.VISIBLE);
            HistoryItem historyItem = DataRepository.getInstance().getHistory().get(0);
            ImageLoader.load(false, R.drawable.fd, readIcon, historyItem.iconUrl);
            readName.setText(historyItem.name);
            readCount.setText( String.format(getString(R.string.e0), String.valueOf(historyItem.count)));
            // A cached UpdateInfo is used directly; a request is made only on a cache miss.
            UpdateInfo info = DownloadRegistry.getInstance().getCachedInfo(historyItem.id);
            if (null == info) {
                DownloadRegistry.getInstance().requestInfo(historyItem.id, new ResultCallback() {
                    @Override
                    public void onResult(boolean success, int status, @Nullable Object data) {
                        // The cast comes before the success check, so data must be an UpdateInfo
                        // or null. A successful null result hides the badge through
                        // updateNewBadge.
                        UpdateInfo remote = (UpdateInfo) data;
                        if (success) {
                            int index = ReasTabPage.emptyIndex;
                            updateNewBadge(remote);
                        } else {
                            readNew.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                updateNewBadge(info);
            }
        } else {
            readV.setVisibility(View.GONE);
        }
    }


}
