/*
 * On click, wraps the history item in a one-book list and starts RedDetaAct on it.
 */
package app.ringtone.core.shared.lib.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.IntentKeys;
import app.reader.core.common.lib.model.BookItem;
import app.ringtone.core.shared.lib.model.entity.HistoryItem;

import com.prisanex.hot.tik.ringtone.UI.RedDetaAct;

import java.util.ArrayList;

// A history cell opens its book in the book pager.
public class HistoryClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final HistoryItem item;

    public HistoryClickListener(RecyclerView.Adapter adapter, HistoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Maps history fields onto a BookItem: downloadId becomes the book id and thumbnailUrl its
        // cover. The title and byte counts are not passed on.
        BookItem book = new BookItem();
        book.id = item.downloadId;
        book.coverUrl = item.thumbnailUrl;
        ArrayList<BookItem> books = new ArrayList<>();
        books.add(book);
        Intent intent = new Intent(v.getContext(), RedDetaAct.class);
        intent.putExtra(IntentKeys.EXTRA_BOOKS, books);
        // Index 0 selects the only book in the list.
        intent.putExtra(IntentKeys.EXTRA_INDEX, 0);
        // Each click builds a fresh list and BookItem.
        v.getContext().startActivity(intent);
    }
}
