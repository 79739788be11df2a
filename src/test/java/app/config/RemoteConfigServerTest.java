/*
 * Checks RemoteConfig against a local HTTP server from ServerTestSupport: the first fetch, reads
 * from the cached copy, and a refresh that fetches again only after the two-hour TTL. It also
 * races RequestManager's lazy creation from two threads. Each test starts a fresh server and drops
 * the server-side singletons so it begins as a new process would. tearDown stops the server.
 */
package app.config;

import static app.network.ServerTestSupport.hits;
import static app.network.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.constants.PrefKeys;
import app.constants.RemoteConfigKeys;
import app.model.RefreshEvent;
import app.network.RequestManager;
import app.network.ServerTestSupport;
import app.player.PreferenceStore;

import java.time.Duration;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigServerTest {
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
    public void configIsFetchedCachedReadAndFetchedAgainAfterItsTtl() throws Exception {
        // No cache: the first instance fetches.
        RemoteConfig.getInstance();
        // The fetch is answered on another thread. waitFor keeps running the main looper until
        // data is present and the loading flag has cleared.
        waitFor(() -> RemoteConfig.hasData() && !RemoteConfig.getInstance().loading.get());
        assertEquals(1, hits(server, "/config"));
        assertEquals(50, RemoteConfig.getInt(RemoteConfigKeys.rewardDialogPercent));
        assertTrue(RemoteConfig.getBoolean(RemoteConfigKeys.detailUnlockMode, false));
        assertEquals(Arrays.asList("103", "101"), RemoteConfig.getList(RemoteConfigKeys.PINNED_TRACK_IDS));
        assertTrue(RemoteConfig.getString("ad_groups_ring_detail_inter").contains("\"applovin_full\""));
        // getIntOr returns the given fallback when the key is absent.
        assertEquals(7, RemoteConfig.getIntOr("no_such_key", 7));

        // A new process reads the cached config without asking the server.
        ServerTestSupport.resetSingletons();
        assertEquals(50, RemoteConfig.getInt(RemoteConfigKeys.rewardDialogPercent));
        EventBus.getDefault().post(new RefreshEvent());
        // The refresh gets three seconds of looper time to act, yet the hit count stays 1 because
        // the stored fetch time is within the TTL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, hits(server, "/config"));

        // Once the two-hour TTL has passed, a refresh fetches again.
        PreferenceStore.getInstance().putLong(PrefKeys.lastConfigFetchKey, System.currentTimeMillis() - 2L * 60 * 60 * 1000 - 1000);
        // The stored fetch time was just set to two hours and one second ago, one second past the
        // TTL, so this refresh must fetch.
        EventBus.getDefault().post(new RefreshEvent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> hits(server, "/config") == 2 && !RemoteConfig.getInstance().loading.get());
        // After the second fetch, getLastFetchTime holds a time within the last minute.
        assertTrue(System.currentTimeMillis() - RemoteConfig.getInstance().getLastFetchTime() < 60000);
    }

    @Test
    public void aRequestDuringTheRequestManagersFirstUseFindsItsQueue() throws Exception {
        // One thread makes the first request while another's request comes as soon as the manager is there.
        for (int i = 0; i < 20; i++) {
            ServerTestSupport.resetSingletons();
            Thread first = new Thread(RequestManager::getInstance);
            first.start();
            while (RequestManager.instance == null && first.isAlive()) Thread.onSpinWait();
            // The spinning thread can see the instance as soon as it is set. getInstance must
            // still return a manager whose requestQueue is set, and twenty rounds give the two
            // threads many interleavings.
            assertNotNull(RequestManager.getInstance().requestQueue);
            first.join();
        }
    }
}
