package com.prisanex.hot.tik.ringtone.UI;

import static com.prisanex.hot.tik.ringtone.UI.RingFixtures.click;
import static com.prisanex.hot.tik.ringtone.UI.RingFixtures.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import app.dialog.RingtoneSetDialog;
import app.network.ServerTestSupport;
import app.util.StorageUtils;

import com.prisanex.hot.tik.ringtone.StartApp;

import host.MediaStoreHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

import popular.ringtones.android.i.phone.ringtone2022.R;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RingSetTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerTestSupport.startServer();
        ServerTestSupport.resetSingletons();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void writeSettings(int mode) {
        // Sets the WRITE_SETTINGS app op for this app's uid and package, which is the state the
        // write-settings permission check reads.
        AppOpsManager appOps = (AppOpsManager) RingFixtures.app().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), RingFixtures.app().getPackageName(), mode);
    }

    private static String defaultFor(int type) {
        // String.valueOf turns an unset default into "null", which the last test compares against.
        return String.valueOf(RingtoneManager.getActualDefaultRingtoneUri(RingFixtures.app(), type));
    }

    /** The screen the app starts next, once the set's success delay has passed. */
    private static String nextScreen() {
        // The success screen is started only after a delay, so the looper is advanced 3 s before
        // reading the next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(RingFixtures.app()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void downloadedRingsFromTheRingtonesTabAreSetAsRingtoneThenAlarmAfterThePermissionChain() throws Exception {
        ServerTestSupport.fetchConfigAndCatalog(server);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Starts with write-settings denied, so the set must go through the whole permission
        // chain.
        writeSettings(AppOpsManager.MODE_IGNORED);
        Activity home = StartApp.launch().get();
        ((ListView) home.findViewById(R.id.ft)).performItemClick(null, 0, 0);
        // Builds the detail screen from the intent the list tap queued, and keeps the controller
        // so the test can pause and resume it later.
        RingFixtures.detailScreen = Robolectric.buildActivity(RingDetailAct.class, shadowOf(home).getNextStartedActivity()).setup();
        idle();
        RingDetailAct detail = RingFixtures.detailScreen.get();
        assertEquals(103, detail.currentRing.getId());
        RingFixtures.download(detail, R.id.g0);
        click(detail.imPlay);

        // Storage first: the system asks, the user allows.
        click(detail.imSetting);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The first imSetting tap requests storage with code 1276. The test grants the permissions
        // on the shadow application and then delivers the result itself, as the system would after
        // the user answers.
        assertEquals(1276, shadowOf(detail).getLastRequestedPermission().requestCode);
        shadowOf(RingFixtures.app()).grantPermissions(storage);
        detail.onRequestPermissionsResult(1276, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // Then the write-settings screen, from the confirm dialog; the user allows and comes back.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pm));
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(RingFixtures.app()).getNextStartedActivity().getAction());
        writeSettings(AppOpsManager.MODE_ALLOWED);
        // Pausing and resuming stands in for the user coming back from the settings screen, after
        // which the set dialog is expected.
        RingFixtures.detailScreen.pause().resume();
        idle();

        // R.id.hd copies the file as 103_1.mp3 into the public ringtones directory and inserts the
        // first media row. That row's id 1 appears at the end of the default ringtone URI.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.hd));
        File copied = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), "103_1.mp3");
        assertTrue(copied.length() > 0);
        assertEquals(copied.getAbsolutePath(), MediaStoreHost.rows.get(0).getAsString("_data"));
        assertTrue(MediaStoreHost.rows.get(0).getAsBoolean("is_ringtone"));
        assertTrue(defaultFor(RingtoneManager.TYPE_RINGTONE).endsWith("/audio/media/1"));
        assertEquals(SetSuccessAct.class.getName(), nextScreen());

        // The next ring has its own file, not downloaded yet; it is set as alarm.
        click(detail.imNext);
        // Ring 101 has its own file and is not downloaded yet, as the visible download control
        // shows.
        assertEquals(101, detail.currentRing.getId());
        assertEquals(View.VISIBLE, detail.imDown.getVisibility());
        RingFixtures.download(detail, R.id.g0);
        click(detail.imSetting);
        // R.id.ha marks the second inserted row as alarm, and that row's id 2 ends the default
        // alarm URI.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ha));
        assertTrue(MediaStoreHost.rows.get(1).getAsBoolean("is_alarm"));
        assertTrue(defaultFor(RingtoneManager.TYPE_ALARM).endsWith("/audio/media/2"));
        assertEquals(SetSuccessAct.class.getName(), nextScreen());
    }

    @Test
    public void aMissingSourceIsNotCopied() {
        // No file exists at the source path, so the copy reports false.
        assertFalse(StorageUtils.copyToRingtones("/sdcard/none.mp3", 7, 1));
    }

    @Test
    public void aFailedWriteIntoTheMediaEntryIsNotSetAsDefault() throws Exception {
        StartApp.installHost();
        RingtoneSetDialog dialog = new RingtoneSetDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.audioId = 7;
        dialog.title = "Seven";
        // Writes three bytes at ringtone path (7, 1), so the source exists and only the write into
        // the media entry can fail.
        Files.write(new File(StorageUtils.getRingtonePath(7, 1)).toPath(), new byte[]{1, 2, 3});
        // Every byte written to media entry 1 throws, so the copy into the new row fails.
        shadowOf(RingFixtures.app().getContentResolver()).registerOutputStream(Uri.parse("content://media/external/audio/media/1"), new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("disk full");
            }
        });
        // The failed write makes setAsRingtone return false and leaves the default unset, read
        // back as "null".
        assertFalse(dialog.setAsRingtone(1));
        assertEquals("null", defaultFor(RingtoneManager.TYPE_RINGTONE));
    }
}
