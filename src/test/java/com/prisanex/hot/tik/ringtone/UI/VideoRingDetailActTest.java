package com.prisanex.hot.tik.ringtone.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import app.constants.IntentKeys;
import app.constants.PrefKeys;
import app.data.query.CollectItemQuery;
import app.data.query.CollectUserQuery;
import app.player.PreferenceStore;
import app.player.VideoCache;
import app.ringtone.catalog.model.Item;
import app.util.StorageUtils;

import com.prisanex.hot.tik.ringtone.StartApp;
import com.prisanex.hot.tik.ringtone.service.DynamicWallpaperService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import popular.ringtones.android.i.phone.ringtone2022.R;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoRingDetailActTest {

    /**
     * Static, so one server on one port serves every test from BeforeClass until AfterClass.
     */
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which video reads back through port().
        server = StandInServer.start(0, new File("stubs/server"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static Item video(long id) {
        // Video, cover and sound share the id as file name, with .mp4, .png and .wav endings.
        String base = "http://127.0.0.1:" + server.port() + "/media/";
        Item item = new Item();
        item.setId(id);
        item.setName("video " + id);
        // each video has its own media names, so each test's cache files stay apart
        item.setUrl(base + id + ".mp4");
        item.setCover(base + id + ".png");
        item.setLink(base + id + ".wav");
        item.setEnabled(true);
        return item;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits (in real time, the download runs on its own thread) until the video is cached. */
    static void awaitCached(String url) throws InterruptedException {
        // Polls at most 200 times 25 ms, about 5 s of real time, running 10 ms of looper each turn
        // so callbacks from the cache can run. The loop ends without failing if nothing is cached,
        // and the caller's assertions catch that.
        for (int i = 0; i < 200 && !VideoCache.getInstance().isCached(url); i++) {
            Thread.sleep(25);
            idle(10);
        }
        idle(10);
    }

    /**
     * Ids become items in the given order, and position picks the first page; 100 ms of looper
     * lets the pager lay out.
     */
    static VideoRingDetailAct open(int position, long... ids) {
        ArrayList<Item> items = new ArrayList<>();
        for (long id : ids) items.add(video(id));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRingDetailAct.class);
        intent.putExtra(IntentKeys.EXTRA_LIST, items);
        intent.putExtra(IntentKeys.EXTRA_POSITION, position);
        VideoRingDetailAct act = Robolectric.buildActivity(VideoRingDetailAct.class, intent).setup().get();
        idle(100);
        return act;
    }

    static VideoRingDetailAct.VideoItemHolder page(VideoRingDetailAct act) {
        // Returns the holder at the activity's current index, or null when the RecyclerView has
        // not laid that position out.
        return (VideoRingDetailAct.VideoItemHolder) act.videoList.findViewHolderForAdapterPosition(act.index);
    }

    @Test
    public void opensAtTheTappedVideoAndSwipesToTheNext() {
        // Position 1 of ids 11, 12 and 13 opens item 12.
        VideoRingDetailAct act = open(1, 11, 12, 13);
        assertEquals(12, act.adapter.getItem().getId());
        assertNotNull(page(act));

        // The smooth scroll gets 2 s of looper time, after which the activity's index has followed
        // it to 2, that is item 13.
        act.videoList.smoothScrollToPosition(2);
        idle(2000);

        assertEquals(2, act.index);
        assertEquals(13, act.adapter.getItem().getId());
    }

    @Test
    public void previewCachesTheVideoWithProgressThenPlaysItFromTheCache() throws Exception {
        VideoRingDetailAct act = open(0, 21);
        Item item = act.adapter.getItem();
        VideoRingDetailAct.VideoItemHolder holder = page(act);
        assertEquals(View.VISIBLE, holder.coverLayout.getVisibility());

        // The tap starts caching and shows the loading dialog at once, before any wait.
        holder.coverLayout.performClick();
        assertTrue(act.loadingDialog.isShowing());
        awaitCached(item.getVideoUrl());
        // Another 3500 ms after the file is cached lets the dialog reach 100 and finish.
        idle(3500);

        assertTrue(VideoCache.getInstance().isCached(item.getVideoUrl()));
        assertEquals(100, act.loadingDialog.progressBar.getProgress());
        assertTrue(act.loadingDialog.isFinished());

        act.loadingDialog.findViewById(R.id.fx).performClick();
        idle(100);

        String path = shadowOf(holder.videoView).getVideoPath();
        assertTrue(path, path.startsWith("file://") && new File(path.substring(7)).length() > 0);
        assertEquals(1, CollectItemQuery.findCollectItemsByDataId(21).size());
        assertEquals(View.GONE, holder.coverLayout.getVisibility());
    }

    @Test
    public void favouriteTogglesOnAndOff() {
        VideoRingDetailAct act = open(0, 31);
        View favourite = page(act).loveButton;

        favourite.performClick();
        assertEquals(1, CollectUserQuery.findCollectUsersByDataId(31).size());

        favourite.performClick();
        assertEquals(0, CollectUserQuery.findCollectUsersByDataId(31).size());
    }

    @Test
    public void downloadMarksTheVideoDownloadedAfterTheProgressDialog() {
        VideoRingDetailAct act = open(0, 41);
        VideoRingDetailAct.VideoItemHolder holder = page(act);

        // This test waits only 3500 ms of looper time, with no real-time poll.
        holder.downloadButton.performClick();
        idle(3500);
        assertTrue(act.loadingDialog.isFinished());
        act.loadingDialog.findViewById(R.id.fx).performClick();
        idle(100);

        assertEquals(1, CollectItemQuery.findCollectItemsByDataId(41).size());
        assertEquals(View.VISIBLE, holder.downloadedBar.getVisibility());
        assertEquals(View.GONE, holder.downloadBar.getVisibility());
    }

    @Test
    public void setsTheVideosSoundAsRingtoneFromTheExtractedAudio() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions and the write-settings app op are granted up front, so setting the
        // sound skips the permission chain.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        StartApp.installHost();
        VideoRingDetailAct act = open(0, 51);
        String videoUrl = act.adapter.getItem().getVideoUrl();
        // Asks for the proxy URL first and then waits until the video is cached.
        VideoCache.getInstance().getProxyUrl(videoUrl);
        awaitCached(videoUrl);
        // The extractor shadow only knows tracks added for a source. Registering a mono 8000 Hz
        // AAC track with 256 bytes and a 4096-byte input bound under the proxy URL gives
        // extraction audio to read.
        MediaFormat audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 8000, 1);
        audio.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4096);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(VideoCache.getInstance().getProxyUrl(videoUrl)), audio, new byte[256]);

        page(act).setButton.performClick();
        act.ringSetDialog.findViewById(R.id.hd).performClick();
        // Polls up to 100 times 25 ms of real time until a default ringtone exists, then 3500 ms
        // of looper time lets the success screen start.
        for (int i = 0; i < 100 && RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE) == null; i++) {
            Thread.sleep(25);
            idle(10);
        }
        idle(3500);

        assertTrue(new File(StorageUtils.getMp3Directory(), "51.mp3").length() > 0);
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertNotNull(nextStarted(SetSuccessAct.class.getName()));
    }

    @Test
    public void setsTheVideoAsLiveWallpaperWhoseEngineLoopsTheStoredPathThenShowsSuccess() throws Exception {
        VideoRingDetailAct act = open(0, 61);
        String videoUrl = act.adapter.getItem().getVideoUrl();

        page(act).setButton.performClick();
        // R.id.hf stores the video path in preferences and asks the system's live wallpaper picker
        // for DynamicWallpaperService.
        act.ringSetDialog.findViewById(R.id.hf).performClick();
        idle(100);

        String stored = PreferenceStore.getInstance().getStringOrEmpty(PrefKeys.videoPathKey);
        assertTrue(stored, stored.equals(videoUrl) || stored.startsWith("file://"));
        Intent picker = nextStarted(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        assertEquals(DynamicWallpaperService.class.getName(), ((ComponentName) picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());

        // what the system does once the user picks it: create the service and attach a (non-preview) engine
        DynamicWallpaperService service = Robolectric.setupService(DynamicWallpaperService.class);
        DynamicWallpaperService.VideoEngine engine = (DynamicWallpaperService.VideoEngine) service.onCreateEngine();
        // Unsafe.allocateInstance creates the engine wrapper without running its constructor. The
        // wrapper is placed in mIWallpaperEngine so the engine has the object a system attach
        // would give it.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        Object wrapper = unsafe.getClass().getMethod("allocateInstance", Class.class)
                .invoke(unsafe, Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
        // Media info for the stored source lets the engine's player prepare it with 1000 ms of
        // length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stored), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Calls the lifecycle in the system's order, onCreate then onSurfaceCreated, before
        // checking that the engine plays the stored path on a loop.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        idle(100);

        assertEquals(DataSource.toDataSource(stored), shadowOf(engine.mediaPlayer).getDataSource());
        assertTrue(engine.mediaPlayer.isPlaying() && engine.mediaPlayer.isLooping());
        assertNotNull(nextStarted(SetSuccessAct.class.getName()));
    }

    static Intent nextStarted(String classOrAction) {
        Intent next;
        // Each call takes one intent off the queue, so intents that don't match are dropped for
        // later callers; it returns null once the queue is empty.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // && binds tighter than ||, so the null check guards the class name comparison.
            if (classOrAction.equals(next.getAction())
                    || next.getComponent() != null && classOrAction.equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }
}
