/*
 * Builds a one-book list from the guide's bookData, holding only its id and cover URL, and starts
 * RedDetaAct at index 0 of that list.
 */
package app.reader.core.common.lib.action;

import android.content.Intent;
import android.view.View;

import app.constants.IntentKeys;
import app.reader.core.common.lib.model.BookItem;

import com.prisanex.hot.tik.ringtone.UI.RecomGuideAct;
import com.prisanex.hot.tik.ringtone.UI.RedDetaAct;

import java.util.ArrayList;

// "Read" on the guide: opens the guide's book in the book pager and leaves the guide.
public class ReadClickListener implements View.OnClickListener {
    public final RecomGuideAct activity;

    public ReadClickListener(RecomGuideAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only id and coverUrl are copied; every other BookItem field stays at its default in the
        // pager.
        BookItem book = new BookItem();
        book.id = activity.bookData.id;
        book.coverUrl = activity.bookData.coverUrl;
        ArrayList<BookItem> books = new ArrayList<>();
        books.add(book);
        Intent intent = new Intent(activity, RedDetaAct.class);
        intent.putExtra(IntentKeys.EXTRA_BOOKS, books);
        intent.putExtra(IntentKeys.EXTRA_INDEX, 0);
        activity.startActivity(intent);
        // Finishing after startActivity means back from the pager skips the guide.
        activity.finish();
    }
}
