/*
 * Shows the catalog's filtered video items as a two-column grid of thumbnails and opens a detail
 * screen when a cell is tapped. setupViews builds the adapter and grid, loads the list from
 * CatalogManager and computes the cell size from the screen width, which each view holder applies
 * when it is created. While registered on EventBus, from onStart until onDestroy, a
 * CatalogChangedEvent reloads the list. A tap hands the whole list and the tapped index to
 * VideoRingDetailAct and posts an OpenPageEvent.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.constants.IntentKeys;
import app.model.CatalogChangedEvent;
import app.model.OpenPageEvent;
import app.ringtone.catalog.CatalogManager;
import app.ringtone.catalog.model.Item;
import app.ui.fragment.BaseFragment;
import app.util.ImageLoader;
import app.util.IntentUtils;

import com.safedk.android.utils.Logger;
import com.prisanex.hot.tik.ringtone.UI.VideoRingDetailAct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class VideoRingtonePage extends BaseFragment {
    /**
     * Filled by the generated VideoRingtonePage_ViewBinding, which assigns this field directly, so
     * it must not be private.
     */
    @BindView(R.id.mc)
    public RecyclerView rvVideoRingtone;

    private VideoRingtoneAdapter adapter;
    /**
     * Starts empty so getItemCount is 0 before the first load; loadVideos swaps in a new list
     * instead of editing this one, and the adapter reads whichever list is current on each bind.
     */
    private List<Item> videos = new ArrayList<>();
    private int itemWidth;
    private int itemHeight;


    /**
     * MAIN_ORDERED queues delivery on the main thread, so the adapter is notified on the UI thread
     * even if the event is posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(CatalogChangedEvent event) {
        loadVideos();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while the only unregister is in onDestroy, and EventBus
        // throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because unregistering waits until destroy, catalog changes still reload the list while
        // the fragment is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad;
    }

    @Override
    public void setupViews() {
        adapter = new VideoRingtoneAdapter();
        // Two spans, which matches the halving of the screen width below.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rvVideoRingtone.setLayoutManager(layoutManager);
        rvVideoRingtone.setAdapter(adapter);
        loadVideos();

        // Two columns with 8px spacing; cell height follows a 168:280 ratio
        int width = getResources().getDisplayMetrics().widthPixels;
        // Example for a 1080px screen: (1080 - 16) / 2 = 532 wide, then 532 * 280 = 148960, / 168
        // = 886 in integer math, + 8 = 894 high; the multiply comes before the divide, and the int
        // cast does nothing since the math is already integer.
        itemWidth = (width -8*2)/2;
        itemHeight = (int) (itemWidth * 280/168 + 8);
    }

    private void loadVideos() {
        // Relies on adapter already existing, as setupViews creates it before its first call;
        // every cell is rebound afterwards.
        videos = CatalogManager.getInstance().getFilteredItems(true);
        adapter.notifyDataSetChanged();
    }

    public class VideoRingtoneAdapter extends RecyclerView.Adapter<VideoRingtoneAdapter.ImageViewHolder> {

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bj, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {
            // The bk drawable shows until the image loads or if it fails.
            ImageLoader.loadImageWithPlaceholder(getContext(), holder.thumbnail, videos.get(position).getImageUrl(), R.drawable.bk);
            // The position is captured at bind time, so the click opens whatever index this holder
            // was last bound to.
            holder.itemView.setOnClickListener(v -> openDetail(position, v));

            View viewSelected = holder.itemView.findViewById(R.id.g2);
            // Both branches are set because holders are recycled; without GONE a reused cell would
            // keep a previous item's recent marker.
            viewSelected.setVisibility(videos.get(position).isRecent() ? View.VISIBLE : View.GONE);

        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        private void openDetail(int position, View view) {
            Intent intent = IntentUtils.createIntent(getContext(), VideoRingDetailAct.class);
            // The detail screen gets the full list plus the index below rather than just the
            // tapped item.
            intent.putExtra(IntentKeys.EXTRA_LIST, (Serializable) videos);
            intent.putExtra(IntentKeys.EXTRA_POSITION, position);

            startActivityFromFragment(VideoRingtonePage.this,intent);
            EventBus.getDefault().post(new OpenPageEvent());
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;

            public ImageViewHolder(View itemView) {
                super(itemView);
                // Overrides the sizes from the layout file; the params exist because the layout
                // was inflated against the parent with attach set to false.
                itemView.getLayoutParams().width = itemWidth;
                itemView.getLayoutParams().height = itemHeight;
                thumbnail = itemView.findViewById(R.id.image);
            }
        }
    }

    // Logs the call and skips a null intent
    public static void startActivityFromFragment(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        fragment.startActivity(intent);
    }
}
