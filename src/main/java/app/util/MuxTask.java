/*
 * Runs on a TaskScheduler task to copy the samples of one selected extractor track into a new
 * MPEG-4 file at outputPath. The track is added to the muxer before start(), which MediaMuxer
 * requires. After that the loop copies each sample with its flags and timestamp until the
 * extractor reports end of stream. This task owns the extractor and releases it on both success
 * and failure. The result goes to the callback through a Runnable given to TaskScheduler.post.
 */
package app.util;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import app.constants.AppConstants;
import app.task.TaskScheduler;

import java.nio.ByteBuffer;

/**
 * 将选中的音轨写入输出文件
 */
public class MuxTask implements Runnable {
    public final String outputPath;
    public final MediaExtractor extractor;
    public final int trackIndex;
    public final AudioExtractor.Callback callback;


    public MuxTask(String outputPath, MediaExtractor extractor, int trackIndex, AudioExtractor.Callback callback) {
        this.outputPath = outputPath;
        this.extractor = extractor;
        this.trackIndex = trackIndex;
        this.callback = callback;

    }


    public void run() {


        MediaMuxer muxer = null;
        try {
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            MediaFormat fmt = extractor.getTrackFormat(trackIndex);
            int indexNew = muxer.addTrack(fmt);
            muxer.start();
            // The buffer size comes from the track's KEY_MAX_INPUT_SIZE. If the format lacks that
            // key, getInteger throws and the failure path runs.
            ByteBuffer byteBuf = ByteBuffer.allocate(fmt.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

            // readSampleData does not advance the extractor. If the first sample's flags equal
            // SAMPLE_FLAG_SYNC it is skipped; otherwise the loop below reads that same sample
            // again.
            extractor.readSampleData(byteBuf, 0);
            if (extractor.getSampleFlags() == MediaExtractor.SAMPLE_FLAG_SYNC) {
                extractor.advance();
            }
            while (true) {
                int bufferSize = extractor.readSampleData(byteBuf, 0);
                // A negative size means there are no more samples in the selected track.
                if (bufferSize < 0) { //auto eof
                    break;
                } else {
                    bufferInfo.size = bufferSize;
                    bufferInfo.flags = extractor.getSampleFlags();
                    bufferInfo.offset = 0;
                    bufferInfo.presentationTimeUs = extractor.getSampleTime();
                    muxer.writeSampleData(indexNew, byteBuf, bufferInfo);
                    extractor.advance();
                }
            }
            // Releasing the muxer also stops it and finishes the MPEG-4 file before success is
            // reported.
            muxer.release();
            extractor.release();
            TaskScheduler.post(new CompletionNotifier(this));
        } catch (Exception e) {
            // Releases what the failure left open. A started muxer that wrote nothing fails to stop
            // inside release(); it is stopped then, so the second release() frees it.
            try { if (muxer != null) muxer.release(); } catch (Exception stopFailed) { muxer.release(); }
            extractor.release();

            AnalyticsLogger.logEventWithParam(AppConstants.EVENT_EXTRACT_FAILED, AppConstants.PARAM_ERROR, "AudioCodeManger extractor failed e:" + e.getMessage());
            // Failure is also reported through TaskScheduler.post, with false and a null path.
            TaskScheduler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onResult(false, null);
                    }
                }
            });

            // Deletes the partly written output so a failed run leaves no file behind.
            AudioExtractor.deleteFile(outputPath);
        }
    }
}
