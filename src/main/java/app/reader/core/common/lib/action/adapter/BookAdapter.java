/*
 * Each row inflates the same layout. onBindViewHolder checks per item whether it is a BookItem and
 * resets the cover visibility, the text and the click listener every time, because holders are
 * recycled. openBook collects only the BookItem entries from items, in order, and passes them with
 * the tapped book's index to RedDetaAct.
 */
package app.reader.core.common.lib.action.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.IntentKeys;
import app.reader.core.common.lib.model.BookItem;
import app.util.ImageLoader;

import com.prisanex.hot.tik.ringtone.UI.RedDetaAct;

import java.util.ArrayList;
import java.util.List;

import popular.ringtones.android.i.phone.ringtone2022.R;

// Book rows (cover) and other rows (their text); a book opens the pager over all listed books.
public class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookHolder> {
    public final Activity activity;
    /**
     * Assigned directly by callers such as ScrollToBottom, which then call notifyDataSetChanged;
     * it may hold BookItems and any other objects.
     */
    public List<Object> items = new ArrayList<>();

    public BookAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public BookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reader_book_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookHolder holder, int position) {
        Object item = items.get(position);
        boolean isBook = item instanceof BookItem;
        holder.cover.setVisibility(isBook ? View.VISIBLE : View.GONE);
        // Non-book rows show String.valueOf(item), so a null entry prints "null"; book rows clear
        // the text.
        holder.text.setText(isBook ? "" : String.valueOf(item));
        // Cleared first so a recycled holder that last showed a book keeps no listener on a text
        // row.
        holder.itemView.setOnClickListener(null);
        if (isBook) {
            ImageLoader.loadImageWithPlaceholder(activity, holder.cover, ((BookItem) item).coverUrl, R.drawable.fd);
            holder.itemView.setOnClickListener(v -> openBook((BookItem) item));
        }
    }

    public void openBook(BookItem book) {
        ArrayList<BookItem> books = new ArrayList<>();
        for (Object one : items) {
            if (one instanceof BookItem) {
                books.add((BookItem) one);
            }
        }
        Intent intent = new Intent(activity, RedDetaAct.class);
        intent.putExtra(IntentKeys.EXTRA_BOOKS, books);
        // ArrayList.indexOf compares with equals, and books come from items, so the tapped book is
        // found. Example: for items [header, A, B], tapping B gives books [A, B] and index 1.
        intent.putExtra(IntentKeys.EXTRA_INDEX, books.indexOf(book));
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BookHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView text;

        public BookHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.h1);
            text = itemView.findViewById(R.id.rv);
        }
    }
}
