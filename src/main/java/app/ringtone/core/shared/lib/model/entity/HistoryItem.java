package app.ringtone.core.shared.lib.model.entity;

// A book in the reading history; downloadId is the book's id.
public class HistoryItem {
    public String thumbnailUrl = "";
    public String title = "";
    public String downloadId = "";
    public int downloadedBytes;
    public int totalBytes;

    public int totalSize() {
        return totalBytes;
    }
}
