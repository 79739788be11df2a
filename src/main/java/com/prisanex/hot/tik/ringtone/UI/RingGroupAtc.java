/*
 * Lists a group of rings handed over by the caller. The title and the ring list come from intent
 * extras, and the list is given to a RingtoneListAdapter behind a ListView. Tapping a row opens
 * RingDetailAct with the whole list and the tapped position. A banner-size native ad is requested
 * for the view with id jw, and the toolbar return icon finishes the activity.
 */
package com.prisanex.hot.tik.ringtone.UI;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import app.ads.AdSizeType;
import app.ui.adapter.RingtoneListAdapter;
import app.constants.StringKeys;
import app.constants.IntentKeys;
import app.ringtone.catalog.model.Ring;

import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.prisanex.hot.tik.ringtone.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import popular.ringtones.android.i.phone.ringtone2022.R;

/**
 * 分组列表界面
 */
public class RingGroupAtc extends BaseActivity {

    @BindView(R.id.ct)
    public ListView categoryListview;
    @BindView(R.id.p4)
    public ImageView toolbarReturn;
    @BindView(R.id.p5)
    public TextView toolbarTitle;

    /**
     * Starts empty, but initViews replaces it with the list from the intent; if that extra is
     * missing, getSerializableExtra returns null and the field becomes null.
     */
    public List<Ring> groupList = new ArrayList<>();
    public RingtoneListAdapter adapter; //分组目录列表的适配器

    @Override
    public MediationNativeAdView getNativeAdView() {
        return findViewById(R.id.jw);
    }

    @Override
    public void initViews() {
        String title = getIntent().getStringExtra(IntentKeys.EXTRA_TITLE);
        toolbarTitle.setText(title);

        toolbarReturn.setOnClickListener(v -> {
            closeActivity(v);
        });
        // Unchecked cast: the sender must put a serializable List of Ring under this key.
        groupList = (List<Ring>) getIntent().getSerializableExtra(
                IntentKeys.EXTRA_LIST);
        // The adapter is attached before its items are set, and notifyDataSetChanged then makes
        // the ListView draw rows for the new list.
        adapter = new RingtoneListAdapter(RingGroupAtc.this);
        categoryListview.setAdapter(adapter);
        adapter.setItems(groupList);
        adapter.notifyDataSetChanged();
        categoryListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hands over the full list plus the tapped index, not just the single ring, so the
                // index must match the list order shown by the adapter.
                RingDetailAct.open(RingGroupAtc.this, groupList, position);
            }
        });
        // The ad is requested under the GROUP_LIST key in banner size only after the list and
        // click handling are in place.
        showNativeAd(StringKeys.GROUP_LIST, -1, AdSizeType.SIZE_BANNER, 0, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.i;
    }

    private void closeActivity(View v) {
        finish();
    }

}
