/*
 * Receives the audio-extraction result for one online apply on a RingtoneSetDialog. On success it
 * stores the MP3 path under the audioId in VideoCache, so later applies skip extraction, and then
 * applies that file. On failure it logs code 1 and applies the cached copy of filePath through its
 * proxy URL, or starts caching it into the ps view with a ProgressListener that applies once the
 * download completes.
 */
package app.dialog;

import app.constants.AnalyticsEvents;
import app.player.VideoCache;
import app.util.AnalyticsLogger;
import app.util.AudioExtractor;

import popular.ringtones.android.i.phone.ringtone2022.R;

// Callback for download state.
public class DownloadCallback implements AudioExtractor.Callback {
  public final RingtoneSetDialog dialog;
  public final int type;
  public final RingtoneSetDialog.ResultCallback callback;

  public DownloadCallback(RingtoneSetDialog dialog, int type,
      RingtoneSetDialog.ResultCallback callback) {
    this.dialog = dialog;
    this.type = type;
    this.callback = callback;
  }

  @Override
  public void onResult(boolean success, String filePath) {
    if (!success) {
      String eventName = AnalyticsEvents.EVENT_ONLINE_SET_FAILED;
      // The value reads "<audioId>##<type>##1", e.g. "42##4##1".
      String eventValue = RingtoneSetDialog.getAudioId(dialog) + "##" + type + "##1";
      AnalyticsLogger.logEventWithValue(eventName, eventValue);
      if (VideoCache.getInstance().isCached(RingtoneSetDialog.getFilePath(dialog))) {
        String proxyUrl = VideoCache.getInstance().getProxyUrl(RingtoneSetDialog.getFilePath(dialog));
        RingtoneSetDialog.forwardApply(dialog, proxyUrl, type, callback);
      } else {
        VideoCache.getInstance()
            .playVideo(RingtoneSetDialog.getFilePath(dialog), dialog.findViewById(R.id.ps),
                new ProgressListener(this));
      }
    } else {
      VideoCache.getInstance().putFileName(RingtoneSetDialog.getAudioId(dialog), filePath);
      RingtoneSetDialog.forwardApply(dialog, filePath, type, callback);
    }
  }
}
