/*
 * Checks that a fresh VideoCache finds an mp3 already written to the storage mp3 directory by the
 * numeric id in its file name, with another file in that directory alongside.
 */
package app.player;

import static org.junit.Assert.assertEquals;

import app.util.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class VideoCacheTest {

    @Test
    public void extractedMp3sAreFoundAgainAfterRestartAndOtherFilesAreSkipped() throws Exception {
        File dir = new File(StorageUtils.getMp3Directory());
        dir.mkdirs();
        File mp3 = new File(dir, "42.mp3");
        try (FileOutputStream out = new FileOutputStream(mp3)) {
            out.write(1);
        }
        // A non-mp3 file next to the mp3, so the lookup for 42 must still resolve to the mp3's
        // path.
        new File(dir, "cover.jpg").createNewFile();

        VideoCache cache = new VideoCache();

        assertEquals(mp3.getPath(), cache.getFileName(42L));
    }
}
