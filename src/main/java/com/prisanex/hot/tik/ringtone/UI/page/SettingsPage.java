package com.prisanex.hot.tik.ringtone.UI.page;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import app.widget.tabs.material.mediator.TabMediator;
import app.ringtone.module.common.base.view.page.BasePage;

import java.util.ArrayList;
import java.util.List;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class SettingsPage extends BasePage {

    @BindView
    public TabLayout meTablayout;
    @BindView
    public ViewPager2 meViewpager;

    public List<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.bz;
    }

    /**
     * Lists are cleared first because initView can run again on the same instance; without the
     * clears tabs and pages would double.
     */
    @Override
    public void initView() {
        tabTitles.clear();
        // Title order must match fragment order: index 0 is the downloaded page, index 1 the
        // collected page.
        tabTitles.add(getString(R.string.d6));
        tabTitles.add(getString(R.string.e4));
        fragments.clear();
        fragments.add(new DownloadedMediaPage());
        fragments.add(new MediaCollectPage());

        meViewpager.setAdapter(new FragmentStateAdapter(getActivity()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Hands back the held instance instead of building a new one, so each position
                // must map to its own fragment.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // A limit of 2 keeps both pages alive while switching tabs.
        meViewpager.setOffscreenPageLimit(2);

        // 绑定TabLayout与ViewPager2
        ViewPager2 viewPager;
        // The mediator is attached inline, so this must run after setAdapter; a null adapter
        // throws below.
        TabMediator mediator = new TabMediator(meTablayout, viewPager = meViewpager, new TabMediator.TabConfigurator() {});
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.adapter = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        TabMediator.PageChangeCallback pageChangeCallback = mediator.onPageChangeCallback = new TabMediator.PageChangeCallback(mediator.tabLayout);
        mediator.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        TabMediator.TabSelectedListener tabSelectedListener = new TabMediator.TabSelectedListener(mediator.viewPager, true);
        mediator.onTabSelectedListener = tabSelectedListener;
        TabLayout tabLayout = mediator.tabLayout;
        if (!tabLayout.selectedListeners.contains(tabSelectedListener)) {
            tabLayout.selectedListeners.add(tabSelectedListener);
        }
        TabMediator.PagerAdapterObserver adapterObserver = mediator.new PagerAdapterObserver();
        mediator.pagerAdapterObserver = adapterObserver;
        mediator.adapter.registerAdapterDataObserver(adapterObserver);
        // Tabs are built from the adapter only after the observers are registered, so later data
        // changes rebuild them.
        mediator.populateTabs();
        // Moves the tab indicator to the pager's current page without animation drift.
        mediator.tabLayout.setScrollPosition(mediator.viewPager.getCurrentItem(), 0.0F, true, true);
    }
}
