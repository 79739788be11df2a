/*
 * Process-wide holder of one BookData, created lazily by getInstance. bookData stays null until a
 * caller assigns it, and each BookData field starts as an empty string rather than null.
 */
package app.reader.core.common.lib.data;

// Holds the book the guide screen presents.
public class BookStore {
    public static BookStore instance;
    public BookData bookData;

    public static synchronized BookStore getInstance() {
        if (instance == null) {
            instance = new BookStore();
        }
        return instance;
    }

    public static class BookData {
        public String id = "";
        public String title = "";
        public String subtitle = "";
        public String description = "";
        public String coverUrl = "";
        public String category = "";
    }
}
