/*
 * Watches the cache download that DownloadCallback starts as its fallback. At 100 percent it
 * applies the cached proxy URL, but only while the dialog's apply is still pending, and it logs
 * whether the download finished in time or after the timeout.
 */
package app.dialog;

import java.io.File;

import app.constants.AnalyticsEvents;
import app.player.VideoCache;
import app.util.AnalyticsLogger;

import com.danikula.videocache.CacheListener;

public class ProgressListener implements CacheListener {
  public final DownloadCallback downloadCallback;

  public ProgressListener(DownloadCallback cb) {
    this.downloadCallback = cb;
  }

  @Override public void onCacheAvailable(File file, String url, int percent) {
    // Read before applying, since applying clears the pending flag.
    boolean inTime = RingtoneSetDialog.getPending(downloadCallback.dialog).get();
    // Because applyRingtone clears pending, a repeated report of 100 percent or more cannot apply
    // the file twice.
    if (percent >= 100 && inTime) {
      String proxyUrl = VideoCache.getInstance()
          .getProxyUrl(RingtoneSetDialog.getFilePath(downloadCallback.dialog));
      RingtoneSetDialog.forwardApply(downloadCallback.dialog, proxyUrl,
          downloadCallback.type, downloadCallback.callback);
    }
    // The value reads "<audioId>##<type>##success" or ends in "##timeout", e.g. "42##1##timeout".
    if (percent == 100) {
      String eventValue = RingtoneSetDialog.getAudioId(downloadCallback.dialog) + "##"
          + downloadCallback.type + "##"
          + (inTime ? "success" : "timeout");
      AnalyticsLogger.logEventWithValue(AnalyticsEvents.EVENT_CACHE_DOWNLOAD, eventValue);
    }
  }
}
