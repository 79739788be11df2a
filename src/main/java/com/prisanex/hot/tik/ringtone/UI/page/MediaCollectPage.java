/*
 * Loads every CollectUser row from the DBFlow database and shows each one as a cell in a
 * two-column grid, either as a cover image or as its name. setupViews builds the adapter and then
 * calls loadData. loadData replaces the items list and tells the adapter to rebind. The adapter
 * reads that outer list on every call, so swapping the reference before notifyDataSetChanged is
 * all a refresh needs. The page is subscribed to EventBus from onStart until onDestroy, and each
 * LoveChangedEvent reruns loadData on the main thread.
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
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import app.model.LoveChangedEvent;
import app.data.entity.CollectUser;
import app.ui.fragment.BaseFragment;
import com.tones.app.base.core.ui.page.CollectItemClickListener;
import app.util.ImageLoader;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import popular.ringtones.android.i.phone.ringtone2022.R;

/**
 * Grid of every stored CollectUser (favourite) row, shown in reverse query order and reloaded whenever a
 * LoveChangedEvent is posted.
 */
public class MediaCollectPage extends BaseFragment {



    @BindView(R.id.kd)
    public RecyclerView downRecycler;
    /**
     * Created in setupViews. loadData calls notifyDataSetChanged on it, so loadData must not run
     * before setupViews.
     */
    public GridAdapter adapter;

    /**
     * Replaced wholesale by each loadData; the adapter's count and binds read this field directly.
     */
    public List<CollectUser> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.c1;
    }

    @Override
    public void setupViews() {
        adapter = new GridAdapter();
        downRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        downRecycler.setAdapter(adapter);
        // Runs after the adapter is attached, because loadData notifies it.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void eventCall(LoveChangedEvent event) {
        loadData();
    }

    public final void loadData() {
        IProperty[] properties = new IProperty[0];
        From<CollectUser> query = new From<>(new Select(properties), CollectUser.class);
        // Runs the query synchronously on the calling thread, which here is the main thread.
        items = query.queryList();
        // Reverses in place so the last row the query returns is shown first; the query sets no
        // ORDER BY.
        Collections.reverse(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the page becomes visible, but registration lasts until onDestroy,
        // and EventBus throws when an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered( this)) {
            EventBus.getDefault().register( this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public class GridAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemHolder itemHolder = (ItemHolder) holder;
            CollectUser item = items.get(position);
            // Each branch sets both visibilities because holders are recycled between items;
            // coverUrl must be non-null here.
            if (!item.coverUrl.isEmpty()) {
                itemHolder.cover.setVisibility(View.VISIBLE);
                itemHolder.textLayout.setVisibility(View.GONE);
                ImageLoader.loadImageWithPlaceholder(getContext(), itemHolder.cover, item.coverUrl, R.drawable.fd);
            } else {
                itemHolder.cover.setVisibility(View.GONE);
                itemHolder.textLayout.setVisibility(View.VISIBLE);
                // For example, the name "Love_Song" is shown as "Love Song".
                itemHolder.titleText.setText(item.name.replace("_", " "));
            }

            itemHolder.itemView.setOnClickListener(new CollectItemClickListener(this, item));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Inflating against the parent gives the row RecyclerView layout params, which
            // ItemHolder then resizes in its constructor.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cj, parent, false);
            return new ItemHolder(view);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public LinearLayout textLayout;
        public TextView titleText;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.image);
            textLayout = itemView.findViewById(R.id.io);
            titleText = itemView.findViewById(R.id.o7);

            // Two columns; the height keeps a 168:280 cover ratio plus a margin
            final int width = (DisplayUtils.getScreenMinDimension() - DisplayUtils.dpToPx(24)) / 2;
            itemView.getLayoutParams().width = width;
            // Example: with a 1080 px minimum dimension, dpToPx(24) = 72 and dpToPx(8) = 24, the
            // width is (1080 - 72) / 2 = 504 and the height is 504 * 280 / 168 = 840, plus 24,
            // giving 864.
            itemView.getLayoutParams().height = (width * 280 / 168) + DisplayUtils.dpToPx(8);
        }
    }

}
