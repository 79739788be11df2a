/*
 * Drives the ringtone detail screen and its helpers under Robolectric, using the catalog
 * RingFixtures loads before each test. It covers playback, stepping between rings, favourites,
 * downloads, reward-gated unlocking and the report dialog. Each test opens the screen through
 * RingFixtures.openDetail and acts through click, which runs the main looper after every tap. It
 * then reads the screen's fields, the collect queries, and the events that an Events subscriber
 * gathers from the default EventBus. The last four tests call AudioPlayer, TimeFormatter and
 * DialogManager directly, with no tap on the screen.
 */
package com.prisanex.hot.tik.ringtone.UI;

import static com.prisanex.hot.tik.ringtone.UI.RingFixtures.click;
import static com.prisanex.hot.tik.ringtone.UI.RingFixtures.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import adstub.AdStubs;
import app.constants.StringKeys;
import app.data.query.CollectItemQuery;
import app.data.query.CollectUserQuery;
import app.loading.DialogManager;
import app.model.DownloadChangedEvent;
import app.model.LoveChangedEvent;
import app.player.AudioPlayer;
import app.player.VideoCache;
import app.ringtone.catalog.CatalogManager;
import app.util.TimeFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import popular.ringtones.android.i.phone.ringtone2022.R;

@RunWith(RobolectricTestRunner.class)
public class RingDetailTest {

    /** Reads what the lists hear: the change events on EventBus. */
    public static class Events {
        /**
         * Keeps the love and download events in arrival order; tests read its size and its first
         * element.
         */
        public final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(LoveChangedEvent event) {
            seen.add(event);
        }

        @Subscribe
        public void on(DownloadChangedEvent event) {
            seen.add(event);
        }
    }

    /**
     * JUnit makes a new test instance for each test method, so seen starts empty in every test.
     */
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        RingFixtures.loadCatalog();
        // The default bus is shared by the whole process, so this subscriber must be unregistered
        // in tearDown, or it would keep collecting events during later tests.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        // The ad layer's singletons outlive one test's Application, so they are cleared before the
        // next test builds its own.
        RingFixtures.resetAds();
    }

    private static String string(int id) {
        // Resolves the app's own text, so toast assertions compare against the resource and not a
        // literal.
        return RingFixtures.app().getString(id);
    }

    @Test
    public void playPausesWithProgressAndStepsBetweenRings() throws Exception {
        // Position 0 of the featured list is ring 11, named Sunny_Day in the catalog and shown as
        // "Sunny Day".
        RingDetailAct detail = RingFixtures.openDetail(0);
        assertEquals("Sunny Day", detail.toolbarTitle.getText().toString());

        // Without auto play, the first play tap downloads the ring, and playback starts after.
        RingFixtures.download(detail, R.id.g5);
        // idleFor only advances the looper clock, while the download runs in real time, so the
        // sleep gives it time and idle then runs what it posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);
        idle();
        assertTrue(detail.playing);
        assertTrue(detail.playProgress.getProgress() > 0);
        assertTrue(AudioPlayer.getInstance().mediaPlayer.isPlaying());

        // A tap while playing clears both the screen flag and the shared player's state; a second
        // tap starts playback again.
        click(detail.imPlay);
        assertFalse(detail.playing);
        assertFalse(AudioPlayer.getInstance().mediaPlayer.isPlaying());
        click(detail.imPlay);
        assertTrue(detail.playing);

        // The list holds only rings 11 and 12, so the second imNext stays at index 1 rather than
        // wrapping to the first ring.
        click(detail.imNext);
        assertEquals("Night Bell", detail.toolbarTitle.getText().toString());
        click(detail.imNext);
        assertEquals(1, detail.currentIndex);
        click(detail.imPrevious);
        assertEquals("Sunny Day", detail.toolbarTitle.getText().toString());
    }

    @Test
    public void favouriteTurnsOnAndOff() {
        RingDetailAct detail = RingFixtures.openDetail(0);
        // Each tap toggles ring 11's favourite row and posts one event, so seen grows to 1 and
        // then to 2.
        click(detail.imLove);
        assertEquals(1, CollectUserQuery.findCollectUsersByDataId(11).size());
        assertEquals(1, events.seen.size());
        click(detail.imLove);
        assertEquals(0, CollectUserQuery.findCollectUsersByDataId(11).size());
        assertEquals(2, events.seen.size());
    }

    @Test
    public void downloadCachesTheFileAndMarksTheRing() throws Exception {
        RingDetailAct detail = RingFixtures.openDetail(0);
        assertEquals(View.VISIBLE, detail.imDown.getVisibility());
        RingFixtures.download(detail, R.id.g0);

        // After the download, the cache holds the audio URL, ring 11 has one collect item and the
        // first event seen is the download's. The screen also swaps the download control for the
        // delete control.
        assertTrue(VideoCache.getInstance().isCached(detail.currentRing.getAudioUrl()));
        assertEquals(1, CollectItemQuery.findCollectItemsByDataId(11).size());
        assertTrue(events.seen.get(0) instanceof DownloadChangedEvent);
        assertEquals(View.GONE, detail.imDown.getVisibility());
        assertEquals(View.VISIBLE, detail.imDelete.getVisibility());
    }

    @Test
    public void lockedRingStaysLockedWithoutFillAndUnlocksOnReward() {
        // The waterfall has one rewarded network for REWARD_ACTION, and AdStubs.fill starts false
        // after resetAds, so the first attempt gets no ad.
        RingFixtures.rewardedWaterfall(StringKeys.REWARD_ACTION);
        // Position 1 is ring 12, which the fixture builds locked.
        RingDetailAct detail = RingFixtures.openDetail(1);
        assertEquals(View.VISIBLE, detail.imUnlockAd.getVisibility());

        click(detail.imDown);
        // With no fill, this path ends in toast eo, and the ring keeps its unlock badge and its
        // locked state.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pm));
        idle();
        assertEquals(string(R.string.eo), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.imUnlockAd.getVisibility());
        assertTrue(CatalogManager.getInstance().isTrackLocked(detail.currentRing));

        // Once the stub fills, the same taps hide the unlock badge and CatalogManager no longer
        // reports the ring locked.
        AdStubs.fill = true;
        click(detail.imDown);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pm));
        idle();
        assertEquals(View.GONE, detail.imUnlockAd.getVisibility());
        assertFalse(CatalogManager.getInstance().isTrackLocked(detail.currentRing));
    }

    @Test
    public void reportNeedsAContactAndIsThenSent() {
        RingDetailAct detail = RingFixtures.openDetail(0);
        click(detail.toolbarMore);
        Dialog report = ShadowDialog.getLatestDialog();

        // With both fields empty, R.id.cj only shows toast dk and the dialog stays open.
        click(report.findViewById(R.id.cj));
        assertEquals(string(R.string.dk), ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());

        ((EditText) report.findViewById(R.id.ep)).setText("bad sound");
        ((EditText) report.findViewById(R.id.eq)).setText("me@example.com");
        // Once both fields are filled, the same tap shows toast eg and closes the dialog. It also
        // logs ring id 11, the text and the contact joined by "##" under the checked tag.
        click(report.findViewById(R.id.cj));
        assertEquals(string(R.string.eg), ShadowToast.getTextOfLatestToast());
        assertFalse(report.isShowing());
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream()
                .anyMatch(log -> log.msg.contains("11##bad sound##me@example.com")));
    }

    @Test
    public void aSecondTrackPlaysWithoutAStopBetween() {
        // Installs a fresh player as the static instance, so no state from earlier tests carries
        // over.
        AudioPlayer player = AudioPlayer.instance = new AudioPlayer();
        player.play("/sdcard/a.mp3", false, null);
        idle();
        // EMULATE makes the shadow apply the real player's state rules instead of silently
        // accepting calls made in a wrong state. Switching from a to b must therefore use a valid
        // call sequence and still end with b set and playing.
        shadowOf(player.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        player.play("/sdcard/b.mp3", false, null);
        idle();
        assertEquals(DataSource.toDataSource("/sdcard/b.mp3"), shadowOf(player.mediaPlayer).getDataSource());
        assertTrue(player.mediaPlayer.isPlaying());
    }

    @Test
    public void aPauseWhilePreparingHoldsUntilResume() {
        AudioPlayer player = AudioPlayer.instance = new AudioPlayer();
        // pause comes before idle runs anything play posted. The first assert shows that finishing
        // preparation does not start playback, and resume alone starts it.
        player.play("/sdcard/a.mp3", false, null);
        player.pause();
        idle();
        assertFalse(player.mediaPlayer.isPlaying());
        player.resume();
        assertTrue(player.mediaPlayer.isPlaying());
    }

    @Test
    public void durationsReadAsMinutesAndSecondsInAnyZone() {
        TimeZone zone = TimeZone.getDefault();
        // This zone's offset is five and a half hours, so formatting through local clock time
        // would shift the minute field. 65000 ms is 1 min 5 s and reads "01:05". 3660000 ms is 61
        // min and reads "61:00", so minutes are not folded into hours. The finally block restores
        // the default zone because it is JVM-wide.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            assertEquals("01:05", TimeFormatter.formatDuration(65000));
            assertEquals("61:00", TimeFormatter.formatDuration(3660000));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aStaleLoadingTimeoutLeavesTheNextDialogAlone() {
        RingDetailAct detail = RingFixtures.openDetail(0);
        // A one-element array lets the lambda count timeout calls.
        int[] timeouts = {0};
        // The first dialog's 1000 ms timeout is left pending when it is dismissed and replaced.
        // Advancing 2 s passes that deadline, yet the count stays 0 and the new dialog still
        // shows.
        DialogManager.showWithTimeout(detail, "", 1000L, () -> timeouts[0]++);
        DialogManager.dismiss();
        DialogManager.showLoading(detail);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, timeouts[0]);
        assertTrue(DialogManager.currentDialog.isShowing());
        DialogManager.dismiss();
    }
}
