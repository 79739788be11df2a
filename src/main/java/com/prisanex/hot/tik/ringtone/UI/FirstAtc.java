/*
 * Home screen built from parallel lists of tab titles and page factories. initViews fills them,
 * wires a ViewPager2 and a TabLayout to them, preloads two ads and then applies the launching
 * intent. showIntent, also run from onNewIntent, selects the tab that tabType names and may open
 * one catalog entry by itemId. The static isRunning flag is true from initViews until onDestroy.
 */
package com.prisanex.hot.tik.ringtone.UI;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.prisanex.hot.tik.ringtone.UI.page.MeFragment;
import com.prisanex.hot.tik.ringtone.UI.page.RingtonesPage;
import com.prisanex.hot.tik.ringtone.UI.page.VideoRingtonePage;
import com.prisanex.hot.tik.ringtone.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.ads.AdManager;
import app.constants.IntentKeys;
import app.constants.StringKeys;
import app.ringtone.catalog.CatalogManager;
import app.ringtone.catalog.model.Item;
import app.ringtone.catalog.model.Ring;
import popular.ringtones.android.i.phone.ringtone2022.R;

/**
 * The home screen: this version's pages as tabs. A page's tabType is its position + 1
 * (1 = ringtones, 2 = video ringtones).
 */
public class FirstAtc extends BaseActivity {
    public static boolean isRunning;

    /**
     * Same order and length as titles; both grow only through addPage, so index i in one matches
     * index i in the other.
     */
    private final List<Supplier<Fragment>> pages = new ArrayList<>();
    private final List<Integer> titles = new ArrayList<>();
    private ViewPager2 pager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_first;
    }

    @Override
    public void initViews() {
        isRunning = true;
        // In tabType order.
        addPage(R.string.tab_ringtones, RingtonesPage::new);
        addPage(R.string.tab_videos, VideoRingtonePage::new);
        // The Me page is third, so tabType 3 selects it without opening any entry.
        addPage(R.string.tab_me, MeFragment::new);
        pager = findViewById(R.id.first_pager);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Calls the factory, so each creation yields a fresh fragment instance.
                return pages.get(position).get();
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        TabLayout tabs = findViewById(R.id.first_tabs);
        // titles holds string resource ids, which setText resolves.
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(titles.get(position))).attach();
        // The detail screens' open ads, preloaded once the app has started its ad SDKs.
        AdManager.getInstance().preload(this, StringKeys.OPEN_ACTION, null);
        AdManager.getInstance().preload(this, StringKeys.detailResumeAd, null);
        // Runs last, after pager is assigned, because showIntent uses it.
        showIntent(getIntent());
    }

    private void addPage(int title, Supplier<Fragment> page) {
        titles.add(title);
        pages.add(page);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent.
        setIntent(intent);
        showIntent(intent);
    }

    private void showIntent(Intent intent) {
        int tabType = intent.getIntExtra(IntentKeys.tabType, 0);
        // A missing tabType reads as 0 and returns here; with three pages only 1 to 3 get past
        // this check.
        if (tabType < 1 || tabType > pages.size()) {
            return;
        }
        // For example, tabType 2 selects index 1, without the smooth-scroll animation.
        pager.setCurrentItem(tabType - 1, false);
        long itemId = intent.getLongExtra(IntentKeys.itemId, 0L);
        // A missing itemId reads as 0, so the tab is switched but nothing is opened.
        if (itemId <= 0) {
            return;
        }
        // tabType 1 opens that ring, tabType 2 that video.
        if (tabType == 1) {
            Ring ring = CatalogManager.getInstance().findTrackById(itemId);
            // An id the catalog does not find leaves only the tab switched.
            if (ring != null) {
                ArrayList<Ring> rings = new ArrayList<>();
                rings.add(ring);
                RingDetailAct.open(this, rings, 0);
            }
        }
        if (tabType == 2) {
            Item item = CatalogManager.getInstance().findItemById(itemId);
            if (item != null) {
                ArrayList<Item> items = new ArrayList<>();
                items.add(item);
                // With tabType 2 and itemId 42, the video tab shows and, if item 42 exists, it
                // opens alone at position 0.
                startActivity(new Intent(this, VideoRingDetailAct.class).putExtra(IntentKeys.EXTRA_LIST, items).putExtra(IntentKeys.EXTRA_POSITION, 0));
            }
        }
    }

    @Override
    public MediationNativeAdView getNativeAdView() {
        // Returns null, giving this screen no native ad view.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
    }
}
