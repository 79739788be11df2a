/*
 * Shows every stored CollectItem in a two-column grid, each cell either an image loaded from the
 * item's videoUrl or the item's name as text. setupViews builds the adapter and does the first
 * load; loadMedia then re-queries the table and refreshes the adapter whenever a
 * DownloadChangedEvent is posted, as the page stays subscribed from onStart until onDestroy. The
 * adapter reads the page's items field directly, so loadMedia swaps that list and then notifies.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Select;

import app.model.DownloadChangedEvent;
import app.data.entity.CollectItem;
import app.ui.fragment.BaseFragment;
import app.ringtone.core.shared.lib.ui.page.ItemClickListener;
import app.util.ImageLoader;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import popular.ringtones.android.i.phone.ringtone2022.R;

// Downloaded media list
public class DownloadedMediaPage extends BaseFragment {
    /**
     * Grid of saved CollectItem rows, reloaded whenever a DownloadChangedEvent arrives.
     */
    public MediaAdapter adapter;
    /**
     * Replaced wholesale by loadMedia; the adapter always reads whatever list this field holds.
     */
    public List<CollectItem> items = new ArrayList<>();
    @BindView(R.id.ey)
    public RecyclerView downRecycler;

    @Override
    public void setupViews() {
        // Two columns, matching the halving of the screen width in MediaHolder.
        downRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new MediaAdapter();
        downRecycler.setAdapter(adapter);
        // Must run after the adapter is set, because loadMedia calls notifyDataSetChanged on it.
        loadMedia();
    }

    @Override
    public int getLayoutId() {
        return R.layout.c0;
    }

    public final void loadMedia() {
        // Loads every CollectItem row. The list is reversed so it shows in the opposite order to the
        // query's result.
        items = new From<>(new Select(), CollectItem.class).queryList();
        Collections.reverse(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps repeated onStart calls from registering the page twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here means events still reload the list while the page is stopped but
        // not yet destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN_ORDERED delivers on the main thread, so the query and the adapter refresh both run
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(DownloadChangedEvent event) {
        loadMedia();
    }

    public class MediaAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MediaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cj, parent, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MediaHolder mediaHolder = (MediaHolder) holder;
            CollectItem item = items.get(position);

            // videoUrl must be non-null; an empty one makes the cell show the text label instead
            // of an image.
            if (!item.videoUrl.isEmpty()) {
                mediaHolder.thumbnail.setVisibility(View.VISIBLE);
                mediaHolder.container.setVisibility(View.GONE);
                ImageLoader.loadImageWithPlaceholder(getContext(), mediaHolder.thumbnail, item.videoUrl, R.drawable.fd);
            } else {
                mediaHolder.thumbnail.setVisibility(View.GONE);
                mediaHolder.container.setVisibility(View.VISIBLE);
                // Underscores become spaces, so a name like my_tone reads my tone.
                mediaHolder.label.setText(item.name.replace("_", " "));
            }

            // The listener gets this adapter and the bound item.
            mediaHolder.itemView.setOnClickListener(new ItemClickListener(this, item));
        }
    }

    public class MediaHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public LinearLayout container;
        public TextView label;

        public MediaHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image);
            container = itemView.findViewById(R.id.io);
            label = itemView.findViewById(R.id.o7);
            // Width is half of the smaller screen side less 24 dp, and height keeps a 168:280
            // ratio plus 8 dp. Example: a 1080 px side with dpToPx(24) giving 72 yields width 504
            // and height 840 plus dpToPx(8).
            int width = (DisplayUtils.getScreenMinDimension() - DisplayUtils.dpToPx(24)) / 2;
            itemView.getLayoutParams().width = width;
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = width * 280 / 168 + DisplayUtils.dpToPx(8);
        }
    }
}
