/*
 * Base adapter type that joins RecyclerView.Adapter with NestRecyclerView.ChildAdapter and adds no
 * members of its own.
 */
package app.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.prisanex.hot.tik.ringtone.view.video.NestRecyclerView;

public abstract class NestAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements NestRecyclerView.ChildAdapter {
}
