/*
 * Download record whose totalSize returns totalBytes, zero until set.
 */
package app.ringtone.core.shared.lib.repository.item;

public class DownloadInfo {
    public int totalBytes;

    public int totalSize() {
        return totalBytes;
    }
}
