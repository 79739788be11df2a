package com.prisanex.hot.tik.ringtone.UI;

import static com.prisanex.hot.tik.ringtone.UI.RingFixtures.click;
import static com.prisanex.hot.tik.ringtone.UI.RingFixtures.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;

import app.constants.IntentKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import popular.ringtones.android.i.phone.ringtone2022.R;

@RunWith(RobolectricTestRunner.class)
public class RingSetTest {

    /** The host's media store: keeps inserted audio rows, each backed by a file. */
    public static class MediaStoreHost extends ContentProvider {
        static final List<ContentValues> rows = new ArrayList<>();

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

    private static void writeSettings(int mode) {
        AppOpsManager appOps = (AppOpsManager) RingFixtures.app().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), RingFixtures.app().getPackageName(), mode);
    }

    private static String defaultFor(int type) {
        return String.valueOf(RingtoneManager.getActualDefaultRingtoneUri(RingFixtures.app(), type));
    }

    @Test
    public void downloadedRingIsSetAsRingtoneNotificationAndAlarmAfterThePermissionChain() throws Exception {
        Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).mkdirs();
        RingFixtures.loadCatalog();
        writeSettings(AppOpsManager.MODE_IGNORED);
        RingDetailAct detail = RingFixtures.openDetail(0);
        RingFixtures.download(detail, R.id.g0);
        click(detail.imPlay);

        // Storage first: the system asks, the user allows.
        click(detail.imSetting);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(1276, shadowOf(detail).getLastRequestedPermission().requestCode);
        shadowOf(RingFixtures.app()).grantPermissions(storage);
        detail.onRequestPermissionsResult(1276, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // Then the write-settings screen, from the confirm dialog; the user allows and comes back.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pm));
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(RingFixtures.app()).getNextStartedActivity().getAction());
        writeSettings(AppOpsManager.MODE_ALLOWED);
        RingFixtures.detailScreen.pause().resume();
        idle();

        click(ShadowDialog.getLatestDialog().findViewById(R.id.hd));
        File copied = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), "11_1.mp3");
        assertTrue(copied.length() > 0);
        assertEquals(copied.getAbsolutePath(), MediaStoreHost.rows.get(0).getAsString("_data"));
        assertTrue(MediaStoreHost.rows.get(0).getAsBoolean("is_ringtone"));
        assertTrue(defaultFor(RingtoneManager.TYPE_RINGTONE).endsWith("/audio/media/1"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent success = shadowOf(RingFixtures.app()).getNextStartedActivity();
        assertEquals(SetSuccessAct.class.getName(), success.getComponent().getClassName());
        assertEquals(RingFixtures.app().getString(R.string.e0), success.getStringExtra(IntentKeys.EXTRA_MESSAGE));

        click(detail.imSetting);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.hc));
        assertTrue(defaultFor(RingtoneManager.TYPE_NOTIFICATION).endsWith("/audio/media/2"));
        click(detail.imSetting);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ha));
        assertTrue(defaultFor(RingtoneManager.TYPE_ALARM).endsWith("/audio/media/3"));
    }
}
