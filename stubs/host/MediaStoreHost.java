// Stand-in for the device's media store (a host part; Robolectric's own refuses rows that carry `_data`, as
// apps with legacy storage insert them): keeps the inserted audio rows, each backed by a file, and finds a
// row by its `_data` path. StartApp.launch() installs it under MediaStore.AUTHORITY.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaStoreHost extends ContentProvider {
    /** The rows inserted, row id = position + 1. */
    public static final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        rows.clear();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data"});
        for (int i = 0; i < rows.size(); i++) {
            if (args != null && args[0].equals(rows.get(i).getAsString("_data"))) {
                cursor.addRow(new Object[]{i + 1, rows.get(i).getAsString("_data")});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "audio/mpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(values);
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, rows.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            File file = new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment());
            file.createNewFile();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
