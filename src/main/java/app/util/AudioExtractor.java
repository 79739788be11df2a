/*
 * Finds the first audio track in a media file and hands it to a MuxTask, which copies that track
 * into a separate MPEG-4 file on a task from TaskScheduler. The MediaExtractor created here is
 * released here on every failure path; on success its ownership passes to MuxTask, which releases
 * it. On failure the optional Callback gets (false, null) at once on the calling thread, and any
 * file at the output path is deleted. On success the Callback is reached later, through MuxTask
 * and CompletionNotifier.
 */
package app.util;

import android.annotation.TargetApi;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import app.constants.AppConstants;
import app.task.TaskScheduler;

import java.io.File;

/**
 * 从视频中提取音轨并单独保存
 */
@TargetApi(18)
public class AudioExtractor {

    /**
     * Deletes the file at the path and ignores any error.
     */
    public static void deleteFile(String fullPath) {
        deleteFileIfExists(fullPath);
    }

    /**
     * Catches Throwable, so a null path or a failed delete is ignored silently.
     */
    public static void deleteFileIfExists(String fullName) {

        File myCaptureFile;
        try {
            myCaptureFile = new File(fullName);
            if (myCaptureFile.exists()) {
                myCaptureFile.delete();
            }


        } catch (Throwable e) {

        }

    }

    public static void extractAudio(String videoPathCopy, String audioSavePath, Callback callback) {

        // A null or empty path on either side is reported to analytics and ends the call before
        // any extractor is created.
        if (videoPathCopy == null || videoPathCopy.equals("") || audioSavePath == null || audioSavePath.equals("")) {
            AnalyticsLogger.logEventWithParam(AppConstants.EVENT_EXTRACT_FAILED, AppConstants.PARAM_ERROR,
                    "videoPath:" + videoPathCopy + "audioSavePath:" + audioSavePath);
            if (callback != null) {
                callback.onResult(false, null);
            }
            return;
        }


        MediaExtractor audioExtractor = new MediaExtractor();
        try {
            audioExtractor.setDataSource(videoPathCopy);
            boolean hasAudio = false;
            int audioTrack = -1;
            // Picks the first track whose MIME type starts with "audio/"; any later audio tracks
            // are ignored.
            for (int i = 0; i < audioExtractor.getTrackCount(); i++) {
                MediaFormat format = audioExtractor.getTrackFormat(i);
                if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    audioTrack = i;
                    hasAudio = true;
                    break;
                }
            }
            if (hasAudio) {
                // The track must be selected before MuxTask reads samples, because the extractor
                // returns samples only from selected tracks.
                audioExtractor.selectTrack(audioTrack);
                Runnable task = new MuxTask(audioSavePath, audioExtractor, audioTrack, callback);
                TaskScheduler.execute(task);
            } else {
                AnalyticsLogger.logEventWithParam(AppConstants.EVENT_EXTRACT_FAILED, AppConstants.PARAM_ERROR,
                        "AudioCodeManger extractor failed !!!! \u6ca1\u6709\u97f3\u9891\u4fe1\u9053 videoPath:" + videoPathCopy);
                audioExtractor.release();
                if (callback != null) {
                    callback.onResult(false, null);
                }
                // Removes any file left at the output path so no stale result remains.
                deleteFileIfExists(audioSavePath);
            }

        } catch (Exception e) {
            audioExtractor.release();
            e.printStackTrace();
            AnalyticsLogger.logEventWithParam(AppConstants.EVENT_EXTRACT_FAILED, AppConstants.PARAM_ERROR,
                    "AudioCodeManger extractor failed e:" + e.getMessage());
            if (callback != null) {
                callback.onResult(false, null);
            }
            deleteFileIfExists(audioSavePath);
        }

    }




    /**
     * Gets true with the output path on success, and false with null on any failure.
     */
    public interface Callback {

        void onResult(boolean result, String path);
    }


}
