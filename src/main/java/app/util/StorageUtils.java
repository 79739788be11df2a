/*
 * Resolves cache and ringtone file paths and copies an audio file into the public Ringtones
 * directory, named from an id and a type.
 */
package app.util;

import android.os.Environment;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import app.constants.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class StorageUtils {

    public static String getMp3Directory() {
        return getCacheDirectory() + File.separator + "mp3";
    }

    public static String getCacheDirectory() {
        String cachePath;
        // The external cache is used when external storage is mounted or is not removable.
        // Otherwise the internal cache directory is used.
        if ("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = ApplicationBase.getInstance().getExternalCacheDir().getPath();
        } else {
            cachePath = ApplicationBase.getInstance().getCacheDir().getPath();
        }
        return cachePath;
    }

    public static String getRingtonePath(long id, int type) {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getAbsolutePath();
        // For example, id 42 and type 1 give "<Ringtones>/42_1.mp3".
        return path + "/" + id + "_" + type + ".mp3";
    }

    public static boolean ringtoneExists(long id, int type) {
        File file = new File(getRingtonePath(id, type));
        // A zero-length file counts as missing.
        return file.exists() && file.length() > 0;
    }

    public static boolean copyToRingtones(String fromPath, long id, int kind) {
        String toPath = getRingtonePath(id, kind);
        try {
            // When the path contains the prefix, its first seven characters are dropped before the
            // file is opened.
            if(fromPath.contains(AppConstants.FILE_URL_PREFIX))
                fromPath = fromPath.substring(7);
            File fromFile = new File(fromPath);
            File toFile = new File(toPath);

            // Any existing target is deleted first, even if the source then turns out to be
            // missing.
            if(toFile.exists()){
                toFile.delete();
            }

            if (fromFile.exists()) {

                try (InputStream in = new FileInputStream(fromPath);
                     FileOutputStream out = new FileOutputStream(toPath)) {
                    int read = 0;
                    // The count is used only for the printed running total.
                    byte[] bytes = new byte[1444];
                    int count = 0;
                    while ((read = in.read(bytes)) != -1) {
                        count += read;
                        System.out.println(count);
                        out.write(bytes, 0, read);
                    }
                }

                // A read or write exception goes to the outer catch and returns false, and may
                // leave a partly written target.
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
