/*
 * Drives the install referrer flow against a local HTTP server under Robolectric. The first
 * connection fails because no Play Store package is installed yet. The test then installs the
 * host's referrer service, lets the 15 s retry fire and checks that the referrer reaches the
 * preferences and the server. It also checks that the server's answer is kept, that the config is
 * fetched again, and that a second cycle is not started within a day.
 */
package app.referrer;

import static app.network.ServerTestSupport.hits;
import static app.network.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.config.RemoteConfig;
import app.constants.PrefKeys;
import app.network.ServerTestSupport;
import app.player.PreferenceStore;

import com.prisanex.hot.tik.ringtone.StartApp;

import host.PlayStoreReferrer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerServerTest {
    /**
     * Started fresh before each test and stopped after it, so request counts begin at zero.
     */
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

    @Test
    public void referrerIsReadSentAndItsAnswerKeptForLaterRequests() throws Exception {
        // Without the Play service the first connection fails; the manager retries 15 s later.
        InstallReferrerManager manager = InstallReferrerManager.getInstance();
        // Runs the first, failing bind attempt; until a referrer arrives the saved value stays
        // "organic".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("organic", manager.getSavedReferrer());
        RemoteConfig.getInstance();
        // Waits for the first config request to finish, so the later count of 2 can only come from
        // the refetch the referrer triggers.
        waitFor(() -> hits(server, "/config") == 1 && !RemoteConfig.getInstance().loading.get());

        StartApp.installHost();
        // Advancing the main looper by 15 s fires the retry, which now binds to the installed
        // service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor(manager::hasReferrer);

        assertEquals(PlayStoreReferrer.REFERRER, PreferenceStore.getInstance().getString(PrefKeys.referrerValueKey, ""));
        // Exactly one referrer request reaches the server; its reply fills the saved referrer and
        // extra checked next.
        assertEquals(1, hits(server, "/referrer"));
        assertEquals("utm_source=standin&utm_medium=organic_search&utm_campaign=ringtones", manager.getSavedReferrer());
        assertEquals("{\"country\":\"US\"}", manager.getSavedExtra());
        // The new referrer (FlagState) makes the config and the catalog fetch again at once.
        waitFor(() -> hits(server, "/config") == 2);
        // A finished cycle leaves no retries counted and no request outstanding.
        assertTrue(manager.connectRetries.get() == 0 && !manager.referrerRequested.get());
        // Within a day no new cycle starts.
        manager.connectIfStale();
        assertTrue(!manager.referrerRequested.get());
    }
}
