/*
 * Opens a detail screen for one record. onClick picks video or ring by whether the record has a
 * video URL. The static open then looks the data id up in CatalogManager, starts the matching
 * screen with a one-element list at position 0, and posts OpenPageEvent on the default EventBus.
 * Other listeners reuse open with their own video test.
 */
package app.ringtone.core.shared.lib.ui.page;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.IntentKeys;
import app.data.entity.CollectItem;
import app.model.OpenPageEvent;
import app.ringtone.catalog.CatalogManager;
import app.ringtone.catalog.model.Item;
import app.ringtone.catalog.model.Ring;

import com.prisanex.hot.tik.ringtone.UI.RingDetailAct;
import com.prisanex.hot.tik.ringtone.UI.VideoRingDetailAct;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

// A downloaded record opens its video (when it has a video URL) or its ring, alone in the list.
public class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final CollectItem item;

    public ItemClickListener(RecyclerView.Adapter adapter, CollectItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // An empty video URL sends the record to the ring path.
        open(v.getContext(), !item.getVideoUrl().isEmpty(), item.getDataId());
    }

    /** Opens the video pager or the ring detail with that one item. */
    public static void open(Context context, boolean video, long dataId) {
        if (video) {
            ArrayList<Item> items = new ArrayList<>();
            items.add(CatalogManager.getInstance().findItemById(dataId));
            Intent intent = new Intent(context, VideoRingDetailAct.class);
            intent.putExtra(IntentKeys.EXTRA_LIST, items);
            intent.putExtra(IntentKeys.EXTRA_POSITION, 0);
            context.startActivity(intent);
        } else {
            ArrayList<Ring> rings = new ArrayList<>();
            rings.add(CatalogManager.getInstance().findTrackById(dataId));
            RingDetailAct.open(context, rings, 0);
        }
        // Posted after either screen has been started, once per call to open.
        EventBus.getDefault().post(new OpenPageEvent());
    }
}
