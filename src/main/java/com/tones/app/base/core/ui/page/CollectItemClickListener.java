package com.tones.app.base.core.ui.page;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.CollectUser;
import app.ringtone.core.shared.lib.ui.page.ItemClickListener;

// A favourite opens its video (when it has a cover URL) or its ring, alone in the list.
public class CollectItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final CollectUser item;

    public CollectItemClickListener(RecyclerView.Adapter adapter, CollectUser item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ItemClickListener.open(v.getContext(), !item.getCoverUrl().isEmpty(), item.getDataId());
    }
}
