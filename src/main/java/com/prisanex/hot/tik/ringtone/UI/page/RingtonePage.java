/*
 * Shows a horizontal category strip above a one-column tone list with native ad rows mixed in.
 * loadData reads the ad interval from RemoteConfig, copies categories and tones from
 * ToneRepository under their locks, drops unavailable tones and moves pinned ones to the front. It
 * then writes that list back and builds the shown list with ad markers (id -1). HotAdapter renders
 * markers as view type 2 through AdHolder and other tones as type 1 through ToneHolder. Tone,
 * media and settings update events rerun loadData while the page is registered, and onDestroy also
 * destroys every bound ad view.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.media.store.data.local.DownloadRecord;
import com.tones.app.base.core.ads.AdEventListener;
import com.tones.app.base.core.ads.AdManager;
import com.tones.app.base.core.ads.AdSize;
import com.tones.app.base.core.ads.NativeAdConfig;
import com.tones.app.base.core.base.BaseActivity;
import com.tones.app.base.core.common.remote.RemoteConfig;
import com.tones.app.base.core.config.keys.AdPlacements;
import com.tones.app.base.core.config.keys.PrefKeys;
import com.tones.app.base.core.config.keys.RemoteKeys;
import com.tones.app.base.core.data.ToneRepository;
import com.tones.app.base.core.data.entity.Category;
import com.tones.app.base.core.data.entity.Tone;
import com.tones.app.base.core.event.message.MediaUpdateEvent;
import com.tones.app.base.core.event.message.SettingsUpdateEvent;
import com.tones.app.base.core.event.message.ToneOpenedEvent;
import com.tones.app.base.core.event.message.ToneUpdateEvent;
import com.tones.app.base.core.manager.PrefsStore;
import com.tones.app.base.core.ui.page.AdLoadHandler;
import com.tones.app.base.core.ui.page.AdShowHandler;
import com.tones.app.base.core.ui.page.BasePage;
import com.tones.app.base.core.ui.page.CategoryClickListener;
import com.tones.app.base.core.util.ImageLoader;
import com.tones.app.base.core.util.ScreenUtils;
import com.prisanex.hot.tik.ringtone.UI.RingDetailAct;

import adkit.core.internal.load.nativead.NativeAdController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class RingtonePage extends BasePage {
    @BindView(R.id.da)
    public RecyclerView categoryRecycler;

    @BindView(R.id.gu)
    public RecyclerView hotRecycler;

    public List<Category> categories = new ArrayList<>();
    /**
     * The shown list, including ad markers; HotAdapter.groupedTones holds the same list.
     */
    public List<Tone> displayTones = new ArrayList<>();
    public CategoryAdapter categoryAdapter;
    public HotAdapter hotAdapter;

    /**
     * Tones per ad group, from remote config; 0 means no markers, and every row then has view type
     * 1.
     */
    public int groupSize = 0;
    public static final int adIndex = 0;


    @Override
    public int getLayoutId() {
        return R.layout.c2;
    }

    @Override
    public void setupViews() {
        categoryAdapter = new CategoryAdapter();
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        categoryRecycler.setAdapter(categoryAdapter);

        hotRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        hotRecycler.setAdapter(hotAdapter = new HotAdapter());
        // Keeps no recycled ad rows (type 2), so an ad row scrolled away is dropped and a fresh
        // AdHolder is inflated for the next one.
        hotRecycler.getRecycledViewPool().setMaxRecycledViews(2, 0);
        hotRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    long now = System.currentTimeMillis();
                    long last = lastScrollTime;
                    // An ad is requested at an idle only when more than 2000 ms have passed since
                    // the previous idle. lastScrollTime starts at 0, so the first idle qualifies,
                    // and the time is reset at every idle.
                    if ((now - last) > 2000) {
                        AdManager.INSTANCE.showAd(BaseActivity.getTopActivity(), AdPlacements.RINGTONE_LIST_SCROLL, true, null);
                    }
                    lastScrollTime = System.currentTimeMillis();
                }
            }
        });
        ScreenUtils.limitFlingVelocity(hotRecycler, 4000);
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(ToneUpdateEvent event) {
        loadData();
    }

    @SuppressWarnings("unchecked")
    public final void loadData() {
        // Only the first value is used: ["5"] gives a groupSize of 5 and an empty list gives 0; a
        // value that is not an integer makes parseInt throw.
        List<String> adGroupSize = RemoteConfig.getValues(RemoteKeys.NATIVE_AD_INTERVAL);
        if (adGroupSize.size() > 0) {
            groupSize = Integer.parseInt(adGroupSize.get(0));
        } else {
            groupSize = 0;
        }

        ToneRepository categoryRepository = ToneRepository.getInstance();
        List<Category> categoryCopy = new ArrayList<>();
        // The clone is taken while holding the list's lock, so other code locking the same list
        // cannot change it mid-copy.
        synchronized (categoryRepository.categories) {
            categoryCopy.addAll((Collection<Category>) categoryRepository.categories.clone());
        }
        categories = categoryCopy;
        categoryAdapter.notifyDataSetChanged();

        ToneRepository toneRepository = ToneRepository.getInstance();

        // 前置排序
        long moveTopInterval = PrefsStore.getInstance().getLong(PrefKeys.TONE_SORT_TIME, 0L);
        // moveTopInterval is the value saved under TONE_SORT_TIME by the previous loadData; its
        // default of 0 turns pinning off, so the first run pins nothing.
        List<Tone> values = new ArrayList<>();
        List<Tone> pinnedTones = new ArrayList<>();
        synchronized (toneRepository.tones) {
            values.addAll((Collection<Tone>) toneRepository.tones.clone());
        }
        // Walks from the end so that remove(i) only shifts items already visited.
        for (int i = values.size() - 1; i >= 0; --i) {
            Tone value = values.get(i);
            if(!value.isAvailable()){
                values.remove(i);
                continue;
            }
            // 要排序的
            if (moveTopInterval > 0) {
                // 达到前置的时间点
                final boolean need = ((3600_000L * value.topHours) > moveTopInterval);
                // A tone is pinned when topHours × 3,600,000 is greater than moveTopInterval. For
                // example, topHours 2 gives 7,200,000, so that tone is pinned when the stored
                // value is below 7,200,000.
                if (need) {
                    pinnedTones.add(0, values.remove(i));
                    // The pinned flag drives the badge in HotAdapter.
                    value.pinned = true;
                    continue;
                }
            }
            // Cleared on every tone that stays in place, so a tone pinned by an earlier run loses
            // its badge.
            value.pinned = false;
        }
        // 前置的放前面
        if (pinnedTones.size() > 0) {
            // Pinned tones were each inserted at the head while walking last-to-first, so they
            // land at the front in their original order.
            values.addAll(0, pinnedTones);
        }
        // Stores the current time, which the next loadData reads as moveTopInterval.
        PrefsStore.getInstance().putLong(PrefKeys.TONE_SORT_TIME, System.currentTimeMillis());


        List<Tone> hots = values;

        // The repository receives the filtered, reordered list without ad markers.
        toneRepository.setTones(hots);

        List<Tone> newHots;

        if (groupSize != 0) {
            // The number of full groups; for example, 23 tones with a groupSize of 5 gives 4.
            int adSize = hots.size() / groupSize;
            if (adSize != 0) {
                // An entry with id -1 stands for a native ad slot
                Tone adTone = new Tone();
                adTone.id = -1L;
                // Works on a copy so the removals leave hots untouched, since hots is also the
                // repository's list and allTones.
                List<Tone> allHots = new ArrayList<>();
                allHots.addAll(hots);
                newHots = new ArrayList<>();
                for (int i = 0; i < adSize; i++) {
                    // The strict > means a group that ends the list gets no marker after it. 23
                    // tones with a groupSize of 5 yield four groups, each followed by a marker,
                    // plus 3 leftover tones. 10 tones yield one marker after the first 5, and the
                    // other 5 are appended plainly.
                    if (allHots.size() > groupSize) {
                        for (int j = 0; j < groupSize; j++) {
                            newHots.add(allHots.remove(0));
                        }
                        newHots.add(adTone);
                    }
                }
                if (allHots.size() > 0) {
                    newHots.addAll(allHots);
                }
                // A marker is always placed first when at least one full group exists, so 23 tones
                // plus 5 markers make 28 rows.
                newHots.add(0, adTone);
            } else {
                newHots = hots;
            }
        } else {
            newHots = hots;
        }
        displayTones = newHots;
        // groupedTones drives positions and view types, while allTones, which has no markers, is
        // used to find the clicked tone's index.
        hotAdapter.groupedTones = newHots;
        hotAdapter.allTones = hots;
        hotAdapter.notifyDataSetChanged();
    }

    public long lastScrollTime = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (hotAdapter != null) {
            // adHolders holds every AdHolder bound while the page lived, and each one's ad view is
            // destroyed here.
            for (AdHolder hold : hotAdapter.adHolders) {
                if (hold.adView != null) {
                    hold.adView.destroy();
                }
            }
            hotAdapter.adHolders.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart runs again on each return to the foreground, and EventBus throws
        // on a second register of the same subscriber.
        if (!EventBus.getDefault()
                .isRegistered( this)) {
            EventBus.getDefault()
                    .register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(MediaUpdateEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(SettingsUpdateEvent event) {
        loadData();
    }

    public class CategoryAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            return categories.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CategoryHolder categoryHolder = (CategoryHolder) holder;
            Category category = categories.get(position);

            ImageLoader.load(false, R.drawable.gb, categoryHolder.icon, category.iconUrl);

            String name = category.name.replace("_", " ");
            categoryHolder.title.setText(name);
            // The listener receives the position fixed at bind time.
            categoryHolder.itemView.setOnClickListener(new CategoryClickListener(this, position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CategoryHolder(LayoutInflater.from(getContext()).inflate(R.layout.f_, parent, false));
        }

        public class CategoryHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public ImageView icon;

            public CategoryHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.iq);
                icon = itemView.findViewById(R.id.im);
            }
        }
    }

    public class AdHolder extends RecyclerView.ViewHolder {

        /**
         * May be null when the inflated layout has no view with this id; the bind code checks for
         * that.
         */
        public MediationNativeAdView adView;

        public AdHolder(@NonNull View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.o6);
        }
    }

    public class ToneHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public ImageView badge;

        public ToneHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.iq);
            icon = itemView.findViewById(R.id.in);
            badge = itemView.findViewById(R.id.ik);
        }
    }

    public class HotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<Tone> groupedTones = new ArrayList<>();
        /**
         * Null until the first loadData, which sets it to the list without markers.
         */
        public List<Tone> allTones;
        /**
         * Holds each bound AdHolder once; onDestroy destroys their ad views and clears the list.
         */
        public List<AdHolder> adHolders = new ArrayList<>();

        @Override
        public int getItemCount() {
            return groupedTones.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type numbers must match onCreateViewHolder and the pool limit set for type 2 in
            // setupViews.
            if (groupSize == 0) {
                return 1;
            } else {
                Tone tone = groupedTones.get(position);
                if (tone.id == -1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            Tone tone = groupedTones.get(position);
            if (holder instanceof ToneHolder) {
                List<DownloadRecord> records = DownloadRecord.findByToneId(tone.id);
                // Any stored DownloadRecord for this tone id counts as downloaded and selects the
                // icon background.
                final boolean downloaded = (records.size() > 0);
                ToneHolder toneHolder = (ToneHolder) holder;
                toneHolder.icon.setBackground(ScreenUtils.getDrawable(downloaded ? R.drawable.gs : R.drawable.gt));
                String name = tone.getName().replace("_", " ");
                toneHolder.badge.setVisibility(tone.pinned ? View.VISIBLE : View.GONE);
                toneHolder.title.setText(name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tone.id != -1) {
                            int index = 0;
                            // Finds the first tone in allTones with the same id. With a groupSize
                            // of 5, grouped position 7 (after the head marker, five tones and a
                            // marker) maps to index 5. If no id matches, the index stays 0.
                            for (int i = 0; i < allTones.size(); i++){
                                Tone one = allTones.get(i);
                                if (tone.id == one.id) {
                                    index = i;
                                    break;
                                }
                            }
                            RingDetailAct.open(getActivity(), allTones, index);
                            // Posted after the detail screen is asked to open.
                            EventBus.getDefault().post(new ToneOpenedEvent());
                        }

                    }
                });
            } else if (holder instanceof AdHolder) {
                AdHolder adHolder = (AdHolder) holder;
                Fragment page = RingtonePage.this;
                String adPlacement = AdPlacements.RINGTONE_LIST_NATIVE;
                MediationNativeAdView nativeAdView = adHolder.adView;
                AdSize size = AdSize.SIZE_BANNER;
                int filed = RingtonePage.adIndex;
                if (nativeAdView != null) {
                    NativeAdConfig config = new NativeAdConfig(page.getActivity(), page.getContext(), adPlacement);
                    config.padding = 16;
                    config.adSize = size;
                    nativeAdView.setup(adPlacement, config, config);
                    AdEventListener loadListener = new AdEventListener();
                    loadListener.loadHandler = AdLoadHandler.INSTANCE;
                    // Listeners are attached only when the view has a controller; load is called
                    // either way.
                    NativeAdController controller = nativeAdView.controller;
                    if (controller != null) {
                        controller.loadListener = loadListener;
                    }
                    AdEventListener showListener = new AdEventListener();
                    showListener.showHandler = AdShowHandler.INSTANCE;
                    if (controller != null) {
                        controller.showListener = showListener;
                    }
                    // Runs on every bind of an ad row, so each bind starts a new load.
                    nativeAdView.load(true);
                }
                // The contains check keeps a rebound holder from being listed twice.
                if (!adHolders.contains(adHolder)) {
                    adHolders.add(adHolder);

                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 gets a tone row; every other type gets an ad row.
            if (viewType == 1) {
                return new ToneHolder(LayoutInflater.from(getContext()).inflate(R.layout.fa, parent, false));
            } else {
                return new AdHolder(LayoutInflater.from(getContext()).inflate(R.layout.c6, parent, false));
            }
        }
    }

}
