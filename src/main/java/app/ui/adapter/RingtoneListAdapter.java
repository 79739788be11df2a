/*
 * Supplies list rows for a list of Ring objects: getCount reports the current list size, and
 * getView builds each row from the Ring at that position. Each row shows the name with underscores
 * turned into spaces, an icon chosen by whether CollectUserQuery finds any entries for the ring's
 * id, and an indicator shown only when isRecent returns true.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.query.CollectUserQuery;
import app.ringtone.catalog.model.Ring;
import app.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class RingtoneListAdapter extends BaseAdapter {

    public List<Ring> items;
    public Context context;

    public RingtoneListAdapter(Context context) {
        this.context = context;
        // The list starts empty, so getCount returns zero until setItems supplies a list.
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        view = LayoutInflater.from(context).inflate(R.layout.di, parent, false);
        holder.titleView = view.findViewById(R.id.gq);
        holder.iconView = view.findViewById(R.id.gn);
        holder.statusView = view.findViewById(R.id.gl);

        view.setTag(holder);
        Ring ring = items.get(position);

        // A non-empty result means loved, and this lookup runs again every time a row is built.
        boolean loved = !CollectUserQuery.findCollectUsersByDataId(ring.getId()).isEmpty();
        holder.iconView.setBackground(ResourceUtils.getDrawableById(loved ? R.drawable.cz : R.drawable.d0));
        String ringName = ring.getName().replace("_", " ");
        holder.statusView.setVisibility(ring.isRecent() ? View.VISIBLE : View.GONE);
        holder.titleView.setText(ringName);
        return view;
    }

    /**
     * Stores the given list itself rather than a copy, and does not notify observers of the
     * change.
     */
    public void setItems(List<Ring> ringtones) {
        this.items = ringtones;
    }

    public class ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public ImageView statusView;
    }
}
