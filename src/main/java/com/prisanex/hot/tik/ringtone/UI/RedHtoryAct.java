/*
 * Shows download history as a three-column grid of cards, each with a thumbnail, title and
 * percentage progress. initViews fetches the history list from DataRepository and hands the grid a
 * HistoryAdapter, which reads the activity's items field on every count and bind. Each card's
 * progress divides the item's downloaded bytes by a total size taken from DownloadRegistry when it
 * knows the download, otherwise from the item itself.
 */
package com.prisanex.hot.tik.ringtone.UI;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import app.reader.core.common.lib.activity.BaseActivity;
import app.ringtone.core.shared.lib.data.DataRepository;
import app.reader.core.common.lib.data.DownloadRegistry;
import app.ringtone.core.shared.lib.decoration.SpacingDecoration;
import app.ringtone.core.shared.lib.model.entity.HistoryItem;
import app.ringtone.core.shared.lib.repository.item.DownloadInfo;
import app.ringtone.core.shared.lib.ui.HistoryClickListener;
import app.util.ImageLoader;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import popular.ringtones.android.i.phone.ringtone2022.R;

// Download history gallery
public class RedHtoryAct extends BaseActivity {
    public RecyclerView recycler;
    public HistoryAdapter adapter;
    public List<HistoryItem> items = new ArrayList<>();

    @Override
    public void initViews() {
        // The list is fetched once here; replacing items later needs a notify on the adapter
        // before the grid shows it.
        items = DataRepository.instance().getHistory();
        recycler = findViewById(R.id.oq);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // The first argument matches the grid's three columns and must change with them.
        recycler.addItemDecoration(new SpacingDecoration(3, DisplayUtils.dpToPx(16), DisplayUtils.dpToPx(16)));
        recycler.setLayoutManager(manager);
        adapter = new HistoryAdapter();
        recycler.setAdapter(adapter);
    }

    @Override
    public MediationNativeAdView getNativeAdView() {
        // This screen gives the base activity no native ad view.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.c;
    }

    @Override
    public void onLeave(boolean byBackKey) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is first reported to DetectTouchUtils; the returned result is still the
        // normal dispatch's.
        DetectTouchUtils.activityOnTouch("com.raizlabs.android.dbflow", ev);
        return super.dispatchTouchEvent(ev);
    }

    public class HistoryAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.co, parent, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HistoryHolder h = (HistoryHolder) holder;
            HistoryItem item = items.get(position);
            ImageLoader.loadImageWithPlaceholder(h.itemView.getContext(), h.thumbnail, item.thumbnailUrl, R.drawable.fd);
            h.title.setText(item.title);
            DownloadInfo info = DownloadRegistry.getInstance().find(item.downloadId);
            int downloaded = item.downloadedBytes;
            // The registry's total wins over the stored one, so a download it tracks is measured
            // against the size it reports.
            int total = info != null ? info.totalSize() : item.totalSize();
            // Integer percent with a floor of 1, so a card never shows an empty bar. Example: 250
            // of 1000 bytes gives 25; 3 of 1000 gives 0, which is raised to 1.
            int progress = Math.max(1, downloaded * 100 / total);
            h.progress.setProgress(progress);
            // The same percent fills the hh string resource shown as the subtitle.
            h.subtitle.setText(String.format(getString(R.string.hh), progress));

            // The listener gets this adapter and the bound item.
            h.itemView.setOnClickListener(new HistoryClickListener(this, item));
        }
    }

    public static class HistoryHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public TextView subtitle;
        public ProgressBar progress;

        public HistoryHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.h4);
            title = itemView.findViewById(R.id.sa);
            subtitle = itemView.findViewById(R.id.se);
            progress = itemView.findViewById(R.id.nm);
            // Cell width is the smaller screen side minus 64 dp, split in three; only the height
            // is set from it. Example: with a 1080 px side and dpToPx(64) giving 192, width is
            // 296, and with dpToPx(80) giving 240 the height is 296*37/24 = 456 plus 240, so 696.
            int width = (DisplayUtils.getScreenMinDimension() - DisplayUtils.dpToPx(64)) / 3;
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = width * 37 / 24 + DisplayUtils.dpToPx(80);
        }
    }
}
