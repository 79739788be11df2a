/*
 * Shows a ViewPager2 with two pages, MeDownFragment then MeLoveFragment. A TabLayout is linked to
 * it through TabLayoutMediator, and each tab takes its label from titles at the same position.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import app.ui.fragment.BaseFragment;
import app.util.ResourceUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class MeFragment extends BaseFragment {

    @BindView(R.id.ie)
    public TabLayout meTablayout;
    @BindView(R.id.me_fr_viewpager)
    public ViewPager2 meViewpager;

    public List<Fragment> fragments = new ArrayList<>();
    /**
     * The strings are read when the fragment is constructed. titles[i] labels fragments.get(i), so
     * both must keep the same length and order, or onConfigureTab will index past the end.
     */
    public String []titles = {ResourceUtils.getStringById(R.string.ae), ResourceUtils.getStringById(R.string.ax)};

    @Override
    public int getLayoutId() {
        return R.layout.a_;
    }

    @Override
    public void setupViews() {
        // Clearing first stops a repeated setupViews on the same instance from adding the pages
        // twice.
        fragments.clear();
        fragments.add(new MeDownFragment());
        fragments.add(new MeLoveFragment());
        meViewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the stored instances rather than creating new ones. Position 0 is the
                // download grid and position 1 is the favourites grid.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // A limit of 2 covers both pages, so neither is destroyed while the other is showing, and
        // each keeps its list and event subscription.
        meViewpager.setOffscreenPageLimit(2);
        new TabLayoutMediator(meTablayout, meViewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        }).attach();
    }

}
