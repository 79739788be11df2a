package app.reader.core.common.lib.data;

import app.reader.core.common.lib.action.BookLoadCallback;
import app.reader.core.common.lib.model.detail.BookDetail;
import app.ringtone.core.shared.lib.repository.item.DownloadInfo;
import app.task.TaskScheduler;

import java.util.HashMap;

// Book details and download records of the reader, kept in memory by book id.
public class DownloadRegistry {
    public static DownloadRegistry instance;
    public HashMap<String, BookDetail> details = new HashMap<>();
    public HashMap<String, DownloadInfo> downloads = new HashMap<>();

    public static synchronized DownloadRegistry getInstance() {
        if (instance == null) {
            instance = new DownloadRegistry();
        }
        return instance;
    }

    public BookDetail getBookDetail(String id) {
        return details.get(id);
    }

    // Answers on the main thread with the detail held for the id (null while none is held).
    public void loadBook(String id, BookLoadCallback callback) {
        TaskScheduler.post(() -> callback.onLoaded(details.get(id)));
    }

    public DownloadInfo find(String id) {
        return downloads.get(id);
    }
}
