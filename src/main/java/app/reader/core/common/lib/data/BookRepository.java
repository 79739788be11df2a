package app.reader.core.common.lib.data;

import app.reader.core.common.lib.model.BookItem;

import java.util.ArrayList;
import java.util.List;

// The reader's book list; getItems() is the list the book screen shows.
public class BookRepository {
    public static BookRepository instance;
    public List<BookItem> cachedItems = new ArrayList<>();

    public static synchronized BookRepository getInstance() {
        if (instance == null) {
            instance = new BookRepository();
        }
        return instance;
    }

    public List<Object> getItems() {
        return new ArrayList<>(cachedItems);
    }
}
