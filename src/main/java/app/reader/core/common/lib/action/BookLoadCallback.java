package app.reader.core.common.lib.action;

import app.reader.core.common.lib.model.detail.BookDetail;

import com.prisanex.hot.tik.ringtone.UI.RedDetaAct;

// End of a book-detail load: shows the book again if its page is still the current one.
public class BookLoadCallback {
    public final RedDetaAct activity;
    public final String bookId;

    public BookLoadCallback(RedDetaAct activity, String bookId) {
        this.activity = activity;
        this.bookId = bookId;
    }

    public void onLoaded(BookDetail detail) {
        if (detail != null && !activity.isFinishing() && bookId.equals(activity.currentBookId)) {
            activity.showBook(activity.viewPager.getCurrentItem());
        }
    }
}
