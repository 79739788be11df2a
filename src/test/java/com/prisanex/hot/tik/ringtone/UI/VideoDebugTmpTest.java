package com.prisanex.hot.tik.ringtone.UI;

import static org.robolectric.Shadows.shadowOf;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Looper;
import app.util.AudioExtractor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;
import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoDebugTmpTest {
    @Test
    public void t() throws Exception {
        String src = "file:///tmp/x.mp4";
        MediaFormat audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 8000, 1);
        audio.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1024);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(src), audio, new byte[4096]);
        MediaExtractor ex = new MediaExtractor();
        ex.setDataSource(src);
        System.out.println("tracks " + ex.getTrackCount());
        File out = new File("/tmp/edbg/out.mp3");
        try {
            ex.selectTrack(0);
            android.media.MediaMuxer muxer = new android.media.MediaMuxer(out.getPath(), android.media.MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int t = muxer.addTrack(ex.getTrackFormat(0));
            muxer.start();
            java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(1024);
            System.out.println("read " + ex.readSampleData(b, 0));
            System.out.println("flags " + ex.getSampleFlags());
            System.out.println("time " + ex.getSampleTime());
            android.media.MediaCodec.BufferInfo bi = new android.media.MediaCodec.BufferInfo();
            while (true) {
                int n = ex.readSampleData(b, 0);
                System.out.println("n " + n + " t " + ex.getSampleTime());
                if (n < 0) break;
                bi.size = n; bi.flags = ex.getSampleFlags(); bi.offset = 0; bi.presentationTimeUs = ex.getSampleTime();
                muxer.writeSampleData(t, b, bi);
                ex.advance();
            }
            muxer.release();
        } catch (Throwable e) { e.printStackTrace(System.out); }
        AudioExtractor.extractAudio(src, out.getPath(), (ok, path) -> System.out.println("RESULT " + ok + " " + path));
        for (int i = 0; i < 50; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); }
        System.out.println("len " + out.length());
    }
}
