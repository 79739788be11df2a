/*
 * Shows live wallpaper videos in a grid of spanCount columns, with full-width native ad rows mixed
 * in when the config sets an interval. reloadItems reads that interval, loads videos from
 * VideoRepository, builds the merged list and gives it both to the page's items field and to the
 * adapter, since the span lookup reads items while the adapter reads displayedItems. Entries with
 * id -1 mark ad slots and decide view type, span size and preloading. Scroll and layout listeners
 * preload visible video ids and show an occasional native ad, and onDestroy destroys every ad view
 * the adapter bound.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import adlib.core.model.nativead.session.NativeAdSession;

import app.common.util.system.helper.AppUtils;
import app.ringtone.core.shared.lib.activity.BaseActivity;
import app.ringtone.core.shared.lib.ads.AdCallback;
import app.ringtone.core.shared.lib.ads.AdController;
import app.ringtone.core.shared.lib.ads.AdLoadRequest;
import app.ringtone.core.shared.lib.ads.AdSize;
import app.ringtone.core.shared.lib.config.keys.AdPlacement;
import app.ringtone.core.shared.lib.config.keys.Analytics;
import app.ringtone.core.shared.lib.config.keys.ConfigKeys;
import app.ringtone.core.shared.lib.config.keys.Constants;
import app.ringtone.core.shared.lib.config.keys.PrefKeys;
import app.ringtone.core.shared.lib.data.PrefsStore;
import app.ringtone.core.shared.lib.data.PreloadManager;
import app.ringtone.core.shared.lib.event.bus.DataChangedEvent;
import app.ringtone.core.shared.lib.event.bus.ReloadEvent;
import app.ringtone.core.shared.lib.repository.VideoRepository;
import app.ringtone.core.shared.lib.repository.item.VideoItem;
import app.ringtone.core.shared.lib.service.account.UserSession;
import app.ringtone.core.shared.lib.service.settings.ConfigReader;
import app.ringtone.core.shared.lib.ui.page.BaseFragment;
import app.ringtone.core.shared.lib.ui.page.LiveAdAltHandler;
import app.ringtone.core.shared.lib.ui.page.LiveAdHandler;
import app.ringtone.core.shared.lib.ui.page.VideoClickListener;
import app.ringtone.core.shared.lib.util.FeatureFlags;
import app.ringtone.core.shared.lib.util.ImageLoader;
import app.ringtone.core.shared.lib.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class LiveWallpaperPage extends BaseFragment {
    private static final int VIEW_TYPE_VIDEO = 1;
    private static final int VIEW_TYPE_AD = 2;

    public static final int DEFAULT_AD_OPTION = 0;

    public VideoAdapter adapter;
    public List<VideoItem> items = new ArrayList<>();
    public int adInterval = 0;
    public boolean layoutDone;

    /**
     * Starting at 2 makes the first idle scroll pass the two-second check in the scroll listener.
     */
    public long lastScrollTime = 2;

    /**
     * Used both for the grid's columns and to turn the configured row count into an item count.
     */
    public int spanCount = 3;

    /**
     * Collects ids of the visible entries, skipping ad slots, and asks PreloadManager to preload
     * them.
     */
    public static void preloadVisibleItems(LiveWallpaperPage page) {
        // Any exception, from the cast or the list access, ends the preload silently so scrolling
        // goes on.
        try {
            GridLayoutManager layoutManager = (GridLayoutManager) page.rvVideoRingtone.getLayoutManager();
            int lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
            int firstVisibleIndex = layoutManager.findFirstVisibleItemPosition();

            // Either position is -1 when nothing is laid out, so there is nothing to preload.
            if (lastVisibleIndex == -1 || firstVisibleIndex == -1) {
                return;
            }

            // Example: first 3 and last 8 give a span of 5, and the loop reads the six entries 3
            // through 8.
            int visibleSpan = Math.max(0, lastVisibleIndex - firstVisibleIndex);
            ArrayList<Long> videoIds = new ArrayList<>();

            for (int i = 0; i < visibleSpan + 1; i++) {
                VideoItem currentItem = page.items.get(firstVisibleIndex + i);
                if (currentItem.id != -1) {
                    videoIds.add(currentItem.id);
                }
            }
            PreloadManager.instance().preload(videoIds);
        } catch (Exception e) {
        }
    }

    @Override
    public void initView() {
        adapter = new VideoAdapter();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);

        rvVideoRingtone.setLayoutManager(gridLayoutManager);
        rvVideoRingtone.setAdapter(adapter);
        // Ad holders are never kept for reuse, so each ad row is inflated fresh; onDestroy reaches
        // them through adapter.holders.
        rvVideoRingtone.getRecycledViewPool().setMaxRecycledViews(VIEW_TYPE_AD, 0);
        rvVideoRingtone.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The ad is shown only when more than 2 seconds passed since the previous
                    // idle; the time is updated on every idle, so quick successive stops show
                    // nothing.
                    if (System.currentTimeMillis() - lastScrollTime > 2_000) {
                        AdController.instance.show(BaseActivity.current(), AdPlacement.NATIVE_LIVE, true, null);
                    }
                    lastScrollTime = System.currentTimeMillis();
                    LiveWallpaperPage.preloadVisibleItems(LiveWallpaperPage.this);
                }
            }
        });

        rvVideoRingtone.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Preloads once after each reloadItems, which resets layoutDone, because the
                // scroll listener only fires once the user scrolls.
                if (!layoutDone) {
                    preloadVisibleItems(LiveWallpaperPage.this);
                }
                layoutDone = true;
            }
        });

        ScreenUtils.startAutoScroll(rvVideoRingtone, 4_000);

        reloadItems();
        getResources().getDisplayMetrics();


    }

    @Override
    public int getLayoutResId() {
        return R.layout.c3;
    }

    public final void reloadItems() {
        // Reset so the next layout preloads the new list.
        layoutDone = false;
        List<String> adList = ConfigReader.readList(ConfigKeys.VIDEO_SLOTS);
        if (adList.size() > 1) {
            // Ads come after this many videos: the second config entry times spanCount. Example:
            // "2" gives 6, which is two full rows. Fewer than two entries disables ads.
            adInterval = Integer.parseInt(adList.get(1)) * spanCount;
        } else {
            adInterval = 0;
        }
        ((GridLayoutManager) rvVideoRingtone.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adInterval == 0) {
                    return 1;
                }
                return items.get(position).id == -1 ? 3 : 1;
            }
        });

        ArrayList<VideoItem> videos = VideoRepository.instance().loadVideos(true);

        List<VideoItem> merge;
        final int interval = adInterval;
        int adToAdd;
        // adToAdd is how many full intervals fit; fewer videos than one interval means no ads and
        // the list is used as is, so displayedItems and sourceItems are then the same object.
        if (interval != 0 && (adToAdd = videos.size() / interval) != 0) {
            // An entry with id -1 is shown as a native ad slot
            VideoItem adItem = new VideoItem();
            // One instance fills every ad slot.
            adItem.id = -1;

            // A copy, so removing from it leaves videos intact for sourceItems.
            List<VideoItem> videoToProcess = new ArrayList<>();
            videoToProcess.addAll(videos);

            merge = new ArrayList<>();

            // Example: 13 videos with interval 6 give adToAdd 2; two passes each move 6 videos
            // followed by an ad, the last video is appended, and the front ad yields ad, 6 videos,
            // ad, 6 videos, ad, 1 video.
            for (int i = 0; i < adToAdd; i++) {
                if (videoToProcess.size() > interval) {
                    for (int j = 0; j < interval; j++) {
                        merge.add(videoToProcess.remove(0));
                    }
                    merge.add(adItem);
                }
            }

            if (videoToProcess.size() > 0) {
                merge.addAll(videoToProcess);
            }

            // Every merged list starts with an ad slot.
            merge.add(0, adItem);
        } else {
            merge = videos;
        }

        // Both fields get the same list, which the span lookup and the adapter read.
        items = merge;
        adapter.displayedItems = merge;
        adapter.sourceItems = videos;
        adapter.notifyDataSetChanged();

        if (AppUtils.isAvailable(ApplicationBase.getInstance()) &&
                !PrefsStore.instance().getBoolean(PrefKeys.KEY_FIRST_SHOWN, false) &&
                UserSession.instance().isSubscribed() && !PrefsStore.instance().getString(PrefKeys.KEY_APP_STATE, UserSession.instance().userId()).equals(Constants.ENABLED)) {
            // Set at most once: once it is true the check above fails on every later reload.
            PrefsStore.instance().putBoolean(PrefKeys.KEY_FIRST_SHOWN, true);
        }

        if (FeatureFlags.isEnabled() && UserSession.instance().isSubscribed() &&
                !PrefsStore.instance().getBoolean(PrefKeys.KEY_LIVE_SHOWN, false) &&
                VideoRepository.instance().showAds) {
            // Logs the live tab event once, with the on or off value chosen by
            // AppUtils.isAvailable, then records that it was sent.
            ScreenUtils.logEvent(Analytics.LIVE_TAB, AppUtils.isAvailable(ApplicationBase.getInstance()) ? Analytics.LIVE_ON : Analytics.LIVE_OFF);
            PrefsStore.instance().putBoolean(PrefKeys.KEY_LIVE_SHOWN, true);
        }
    }

    @BindView(R.id.ot)
    public RecyclerView rvVideoRingtone;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart and stopping does not unregister, so reloads continue
        // until destroy.
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            // Destroys each ad view the adapter ever bound, then drops the references.
            for (VideoAdapter.NativeAdHolder holder : adapter.holders) {
                if (holder.adView != null) {
                    holder.adView.destroy();
                }
            }
            adapter.holders.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Both event types rebuild the whole list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(DataChangedEvent event) {
        reloadItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(ReloadEvent event) {
        reloadItems();
    }

    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Every ad holder bound so far, without duplicates, kept so onDestroy can destroy their
         * views.
         */
        public List<NativeAdHolder> holders = new ArrayList<>();

        /**
         * Includes ad slots; positions here are the grid's positions.
         */
        public List<VideoItem> displayedItems = new ArrayList<>();
        /**
         * The videos without ad slots, as loaded by reloadItems.
         */
        public List<VideoItem> sourceItems;

        @Override
        public int getItemCount() {
            return displayedItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // With ads off every entry is a video cell, even one with id -1.
            if (adInterval == 0) {
                return VIEW_TYPE_VIDEO;
            }

            return (displayedItems.get(position).id == -1) ? VIEW_TYPE_AD : VIEW_TYPE_VIDEO;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VideoItem item = displayedItems.get(position);
            if (holder instanceof ImageHolder) {
                ImageHolder imageHolder = (ImageHolder) holder;
                imageHolder.position = position;
                ImageLoader.load(true, R.drawable.fd, imageHolder.thumbnail, item.thumbnailUrl());

                // The h_ view is shown only for items with hasBadge.
                holder.itemView.findViewById(R.id.h_).setVisibility(item.hasBadge ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(new VideoClickListener(this, holder, item));
            } else if (holder instanceof NativeAdHolder) {
                NativeAdHolder adHolder = (NativeAdHolder) holder;
                // The contains check keeps the list free of duplicates when a holder is bound
                // again.
                if (!holders.contains(adHolder)) {
                    holders.add(adHolder);
                }

                Fragment fragment = LiveWallpaperPage.this;
                String placement = AdPlacement.NATIVE_VIDEO_ITEM;
                MediationNativeAdView adView = adHolder.adView;
                AdSize size = AdSize.SIZE_BANNER;
                int adOption = LiveWallpaperPage.DEFAULT_AD_OPTION;
                // With no ad view found in the row's layout the slot stays empty.
                if (adView != null) {
                    AdLoadRequest request = new AdLoadRequest(fragment.getActivity(), fragment.getContext(), placement);
                    request.spacing = 16;
                    request.size = size;
                    adView.setup(placement, request, request);
                    AdCallback callback = new AdCallback();
                    callback.handler = LiveAdHandler.INSTANCE;
                    // The session is read after setup, and callbacks are attached only when it
                    // exists; both are set before load is called.
                    NativeAdSession session = adView.session;
                    if (session != null) {
                        session.primaryCallback = callback;
                    }
                    AdCallback altCallback = new AdCallback();
                    altCallback.altHandler = LiveAdAltHandler.INSTANCE;
                    if (session != null) {
                        session.secondaryCallback = altCallback;
                    }
                    adView.load(true);
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any other view type gets an ad row.
            if (viewType == VIEW_TYPE_VIDEO) {
                int layoutId = R.layout.d7;
                View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
                return new ImageHolder(view);
            }
            return new NativeAdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.c6, parent, false));
        }

        public class NativeAdHolder extends RecyclerView.ViewHolder {
            public MediationNativeAdView adView;

            public NativeAdHolder(View view) {
                super(view);
                // Null when the layout lacks o6, in which case onBindViewHolder skips the load.
                adView = view.findViewById(R.id.o6);
            }
        }

        public class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public int position;

            public ImageHolder(View itemView) {
                super(itemView);
                // The thumbnail id comes from another package's R class, not the app's.
                thumbnail = itemView.findViewById(com.applovin.sdk.R.id.image);
            }
        }
    }
}
