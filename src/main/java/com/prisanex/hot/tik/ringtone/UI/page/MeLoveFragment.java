/*
 * Shows the stored CollectUser records in a two-column grid and opens a detail screen when one is
 * tapped. The records appear in the reverse of the order that CollectUserQuery returns them.
 * setupViews installs the adapter and does the first load. While registered on EventBus, from
 * onStart until onDestroy, each LoveChangedEvent triggers reloadData on the main thread. A record
 * with a non-empty cover URL shows an image and opens VideoRingDetailAct. Any other record shows
 * its name and opens RingDetailAct. Every tap posts an OpenPageEvent.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.data.entity.CollectUser;
import app.data.query.CollectUserQuery;
import app.model.OpenPageEvent;
import app.model.LoveChangedEvent;
import app.constants.IntentKeys;
import app.ringtone.catalog.CatalogManager;
import app.ringtone.catalog.model.Item;
import app.ringtone.catalog.model.Ring;
import app.ui.fragment.BaseFragment;
import app.util.DisplayUtils;
import app.util.ImageLoader;
import app.util.IntentUtils;

import com.safedk.android.utils.Logger;
import com.prisanex.hot.tik.ringtone.UI.RingDetailAct;
import com.prisanex.hot.tik.ringtone.UI.VideoRingDetailAct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class MeLoveFragment extends BaseFragment {

    /**
     * MeLoveFragment_ViewBinding sets this field from the view with id R.id.hm. setupViews
     * dereferences it at once, so it must already be set.
     */
    @BindView(R.id.hm)
    public RecyclerView downRecycler;

    /**
     * Created in setupViews before the first reloadData. Calling reloadData earlier would
     * dereference null.
     */
    public LoveAdapter adapter;
    /**
     * reloadData swaps in a new list. LoveAdapter reads this field on each call, so it sees the
     * replacement.
     */
    public List<CollectUser> items = new ArrayList<>();

    /**
     * MAIN_ORDERED posts delivery to the main thread's queue, so notifyDataSetChanged always runs
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(LoveChangedEvent event) {
        reloadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the fragment restarts, but unregister happens only in
        // onDestroy. A second register would throw in EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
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
        return R.layout.ab;
    }

    @Override
    public void setupViews() {
        adapter = new LoveAdapter();
        // Two columns. LoveViewHolder sets each cell to half the usable width.
        downRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        downRecycler.setAdapter(adapter);
        reloadData();
    }

    public final void reloadData() {
        items = CollectUserQuery.listCollectUsers();
        // Reverses the returned list in place.
        Collections.reverse(items);
        adapter.notifyDataSetChanged();
    }

    public class LoveAdapter extends RecyclerView.Adapter<LoveViewHolder> {

        @NonNull
        @Override
        public LoveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aj, parent, false);
            return new LoveViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LoveViewHolder holder, int position) {
            CollectUser item = items.get(position);
            // The cover URL decides the mode; onItemClick makes the same test, so a tap opens the
            // kind of screen that matches the cell. getCoverUrl must not return null.
            if (!item.getCoverUrl().isEmpty()) {
                holder.image.setVisibility(View.VISIBLE);
                holder.container.setVisibility(View.GONE);
                ImageLoader.loadImageWithPlaceholder(getContext(), holder.image, item.getCoverUrl(), R.drawable.bk);
            } else {
                holder.image.setVisibility(View.GONE);
                holder.container.setVisibility(View.VISIBLE);
                // For example, "Soft_Bell" is shown as "Soft Bell".
                String titleStr = item.getName().replace("_", " ");
                holder.title.setText(titleStr);
            }
            // Rebound on each bind because recycled holders would otherwise keep the previous
            // record's listener.
            holder.itemView.setOnClickListener(view -> {
                onItemClick(item, view);
            });
        }

        private void onItemClick(CollectUser item, View view) {
            Intent intent;
            long itemId = item.getDataId();
            if (!item.getCoverUrl().isEmpty()) {
                // Finds the catalog entry by data id and sends it as a one-item list with position
                // 0, so the video detail screen opens on it.
                Item videoItem = CatalogManager.getInstance().findItemById(itemId);
                ArrayList<Item> items = new ArrayList<>();
                items.add(videoItem);
                intent = IntentUtils.createIntent(getContext(), VideoRingDetailAct.class);
                intent.putExtra(IntentKeys.EXTRA_LIST, items);
                intent.putExtra(IntentKeys.EXTRA_POSITION, 0);
                safeStartActivity(MeLoveFragment.this, intent);
            } else {
                // Tracks are looked up by the same id. RingDetailAct opens on a single-track list
                // at index 0.
                Ring downTrack = CatalogManager.getInstance().findTrackById(itemId);
                List<Ring> tracks = new ArrayList<>();
                tracks.add(downTrack);
                RingDetailAct.open(getActivity(), tracks, 0);
            }
            // Sent after either screen has been started.
            EventBus.getDefault().post(new OpenPageEvent());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public class LoveViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public LinearLayout container;
        public TextView title;

        public LoveViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            container = itemView.findViewById(R.id.go);
            title = itemView.findViewById(R.id.lz);

            // Two cells share the screen value minus 24dp. For example, 1080 and 72 px give (1080
            // - 72) / 2 = 504.
            int width = (DisplayUtils.getScreenMinDimension() - DisplayUtils.dpToPx(24)) / 2;
            itemView.getLayoutParams().width = width;
            // Height is width * 280 / 168 in integer arithmetic, plus 8dp. A width of 504 gives
            // 840, plus 24 px for 8dp gives 864.
            itemView.getLayoutParams().height = width * 280 / 168 + DisplayUtils.dpToPx(8);
        }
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
