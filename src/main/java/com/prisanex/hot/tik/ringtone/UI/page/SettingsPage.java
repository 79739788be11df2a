/*
 * Shows a two-tab page in which a TabLayout sits over a ViewPager2 that pages between a
 * DownloadedMediaPage and a MediaCollectPage. setupViews fills two parallel lists, tab titles from
 * string resources and fragment instances. It installs an adapter that reads straight from the
 * fragment list. Then it links the tabs to the pager, so tab position i shows tabTitles[i] above
 * fragments[i].
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;
import app.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class SettingsPage extends BaseFragment {

    @BindView(R.id.l5)
    public TabLayout meTablayout;
    @BindView(R.id.l6)
    public ViewPager2 meViewpager;

    /**
     * Parallel to tabTitles: index i of each list must describe the same page, because the
     * mediator looks up each title by pager position.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.bz;
    }

    /**
     * Lists are cleared first because setupViews can run again on the same instance; without the
     * clears tabs and pages would double.
     */
    @Override
    public void setupViews() {
        tabTitles.clear();
        tabTitles.add(getString(R.string.d6));
        tabTitles.add(getString(R.string.e4));
        fragments.clear();
        fragments.add(new DownloadedMediaPage());
        fragments.add(new MediaCollectPage());

        // Passing the activity ties the pages to the host activity's fragment manager and
        // lifecycle. createFragment hands back the stored instances instead of building new ones.
        meViewpager.setAdapter(new FragmentStateAdapter(getActivity()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // With only two pages, a limit of 2 keeps both alive while off screen, so switching tabs
        // does not recreate either page.
        meViewpager.setOffscreenPageLimit(2);

        // 绑定TabLayout与ViewPager2
        // Must run after setAdapter; the titles follow the fragment order.
        new TabLayoutMediator(meTablayout, meViewpager, (tab, position) -> tab.setText(tabTitles.get(position))).attach();
    }
}
