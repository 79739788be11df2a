/*
 * Shows a vertical list of tracks in a ScrollHeightListView and a horizontal row of catalog
 * groups, both filled from CatalogManager. setupViews creates both adapters and loads the data.
 * After that, every CatalogChangedEvent or LoveChangedEvent reloads both on the main thread while
 * the fragment is registered. Tapping a track opens RingDetailAct over the whole track list at
 * that index. Tapping a group filters a copy of its rings and opens RingGroupAtc with the group's
 * title and that list. Each tap also posts an OpenPageEvent.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.constants.IntentKeys;
import app.model.OpenPageEvent;
import app.model.LoveChangedEvent;
import app.model.CatalogChangedEvent;
import app.ringtone.catalog.CatalogManager;
import app.ringtone.catalog.model.CatalogGroup;
import app.ringtone.catalog.model.Ring;
import app.ui.adapter.RingtoneListAdapter;
import app.ui.fragment.BaseFragment;
import app.util.ImageLoader;

import com.safedk.android.utils.Logger;
import com.prisanex.hot.tik.ringtone.UI.RingDetailAct;
import com.prisanex.hot.tik.ringtone.UI.RingGroupAtc;
import com.prisanex.hot.tik.ringtone.view.ScrollHeightListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class RingtonesPage extends BaseFragment {

    @BindView(R.id.ft)
    public ScrollHeightListView hotRecycler;
    @BindView(R.id.cu)
    public RecyclerView categoryRecycler;

    /**
     * The same list is handed to both hotAdapter and RingDetailAct, so a row's position is also
     * its index in the detail screen.
     */
    public List<Ring> rings = new ArrayList<>();
    /**
     * CategoryAdapter and openCategory both index this field directly. reloadData replaces it with
     * CatalogManager's current groups.
     */
    public List<CatalogGroup> categories = new ArrayList<>();
    public RingtoneListAdapter hotAdapter;
    public CategoryAdapter categoryAdapter;

    /**
     * This method and the one below share a name and are overloaded by event type. EventBus picks
     * the method from the parameter type, so both event types reload the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(CatalogChangedEvent event) {
        reloadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard is needed because onStart repeats while unregister waits for onDestroy,
            // and EventBus rejects a second registration.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac;
    }

    @Override
    public void setupViews() {
        categoryAdapter = new CategoryAdapter();
        // A horizontal, non-reversed row of group cells.
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        categoryRecycler.setAdapter(categoryAdapter);

        // hotAdapter has no items until reloadData calls setItems at the end of setupViews.
        hotAdapter = new RingtoneListAdapter(getActivity());
        hotRecycler.setAdapter(hotAdapter);
        hotAdapter.notifyDataSetChanged();
        // The method reference fits AdapterView.OnItemClickListener, which has the same four
        // parameters.
        hotRecycler.setOnItemClickListener(this::onHotItemClick);

        reloadData();
    }

    private void onHotItemClick(AdapterView parent, View itemView, int position, long id) {
        // position is the tapped row's index in rings, and the whole list is passed along with it.
        RingDetailAct.open(getActivity(), rings, position);
        EventBus.getDefault().post(new OpenPageEvent());
    }

    public final void reloadData() {
        // The result is kept in rings, so clicks that come later index the list that is shown.
        rings = CatalogManager.getInstance().getFilteredTracks(true);
        categories = CatalogManager.getInstance().getGroups();
        // The adapter gets the new list before being told to refresh. CategoryAdapter needs no
        // setter because it reads categories itself.
        hotAdapter.setItems(rings);
        hotAdapter.notifyDataSetChanged();
        categoryAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(LoveChangedEvent event) {
        reloadData();
    }

    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

        @NonNull
        @Override
        public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the fragment's context rather than the parent's context.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dh, parent, false);
            return new CategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
            CatalogGroup group = categories.get(position);
            // Loads the group icon with no placeholder, unlike the grids in the Me pages.
            ImageLoader.loadImage(getContext(), holder.icon, group.getIconUrl());
            // Underscores become spaces, so "Love_Songs" shows as "Love Songs". openCategory
            // builds its screen title the same way.
            String groupName = group.getName().replace("_", " ");
            holder.name.setText(groupName);
            holder.itemView.setOnClickListener(view -> {
                // The position is captured when the cell is bound, and openCategory later uses it
                // to index categories.
                onItemClick(position, view);
            });
        }

        private void onItemClick(int position, View view) {
            openCategory(position);
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {

            public TextView name;
            public ImageView icon;

            public CategoryViewHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.gq);
                icon = itemView.findViewById(R.id.gm);
            }
        }
    }

    public final void openCategory(int position) {
        // filterTracks edits the list it is given, so it gets a copy of the group's rings.
        ArrayList<Ring> groupRings = CatalogManager.getInstance().filterTracks(categories.get(position).getId(), new ArrayList<>(categories.get(position).getRings()));
        // The group title and the filtered rings travel to RingGroupAtc as extras.
        Intent intent = new Intent(getContext(), RingGroupAtc.class);
        String title = categories.get(position).getName().replace("_", " ");
        intent.putExtra(IntentKeys.EXTRA_TITLE, title);
        // The extra is the ArrayList returned by filterTracks, not the group's own list.
        intent.putExtra(IntentKeys.EXTRA_LIST, groupRings);
        safeStartActivity(this, intent);
        // Posted after the group screen has been started.
        EventBus.getDefault().post(new OpenPageEvent());
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void safeStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
