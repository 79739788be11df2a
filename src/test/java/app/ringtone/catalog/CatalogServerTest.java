/*
 * Checks how CatalogManager fetches the catalog from a local server, stores it and filters it. It
 * also checks that the stored copy is applied after the singletons are reset, and that the bundled
 * catalog is shown while the server is stopped. Each test gets its own server and reset
 * singletons. The second test restarts the server on the same port to show that a failed fetch
 * does not block a later one.
 */
package app.ringtone.catalog;

import static app.network.ServerTestSupport.hits;
import static app.network.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.RemoteConfig;
import app.constants.PrefKeys;
import app.network.ServerTestSupport;
import app.player.PreferenceStore;
import app.ringtone.catalog.model.CatalogGroup;
import app.ringtone.catalog.model.Item;
import app.ringtone.catalog.model.Ring;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CatalogServerTest {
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

    /**
     * Keeps the rings' order, so assertEquals on the result also checks the order.
     */
    private static List<Long> ids(List<Ring> rings) {
        List<Long> ids = new ArrayList<>();
        for (Ring ring : rings) ids.add(ring.getId());
        return ids;
    }

    @Test
    public void catalogIsFetchedFromTheServerAndKept() throws Exception {
        // Loads the remote config and the catalog before the manager is read, so pinning from the
        // config applies below.
        ServerTestSupport.fetchConfigAndCatalog(server);
        CatalogManager catalog = CatalogManager.getInstance();

        ArrayList<CatalogGroup> groups = catalog.getGroups();
        assertEquals(3, groups.size());
        assertEquals("Popular", groups.get(0).getName());
        // Media paths from the server come back as absolute URLs on the server's own port.
        assertEquals("http://127.0.0.1:" + server.port() + "/media/cover.png", groups.get(0).getIconUrl());
        // The disabled ringtone is dropped; remote config pins 103 and 101 to the front.
        ArrayList<Ring> alarm = catalog.filterTracks(2, groups.get(1).getRings());
        assertEquals(1, alarm.size());
        // Pinned ids 103 and 101 come first, then the remaining enabled rings 102 and 106.
        assertEquals(List.of(103L, 101L, 102L, 106L), ids(catalog.getFilteredTracks(false)));

        Ring ring = catalog.findTrackById(102);
        assertTrue(ring.getAudioUrl().endsWith("/media/102.wav"));
        assertEquals("Stand-in", ring.getDescription());
        assertEquals(1700000000000L, ring.getUpdatedAt());
        // 102 is locked and 101 is not, so locking depends on the ring, not on the group.
        assertTrue(catalog.isTrackLocked(ring));
        assertFalse(catalog.isTrackLocked(catalog.findTrackById(101)));

        Item item = catalog.findItemById(202);
        assertTrue(item.getVideoUrl().endsWith("/media/202.mp4"));
        assertTrue(item.getImageUrl().endsWith("/media/202.png"));
        assertTrue(item.getAudioUrl().endsWith("/media/202.wav"));
        assertTrue(catalog.isItemLocked(item));
        // Three items, with 202 listed first.
        assertEquals(3, catalog.getFilteredItems(false).size());
        assertEquals(202L, catalog.getFilteredItems(false).get(0).getId());

        // The next start applies the stored catalog and, within two hours, does not ask again.
        assertFalse(PreferenceStore.getInstance().getStringOrEmpty(PrefKeys.KEY_CATALOG_CONFIG).isEmpty());
        // Dropping the singletons acts as a new start; the groups then come from the stored
        // catalog string, not from the server.
        ServerTestSupport.resetSingletons();
        assertEquals(3, CatalogManager.getInstance().getGroups().size());
        CatalogManager.getInstance().fetchConfig(false);
        // The count stays at the single request from the first fetch.
        assertEquals(1, hits(server, "/catalog"));
    }

    @Test
    public void bundledCatalogIsShownWhileTheServerIsDown() throws Exception {
        // Kept so the server can be brought back on the same port later in the test.
        int port = server.port();
        server.stop();

        CatalogManager catalog = CatalogManager.getInstance();
        ArrayList<CatalogGroup> groups = catalog.getGroups();
        // Two groups, the bundled set, instead of the server's three.
        assertEquals(2, groups.size());
        assertEquals("Bundled", groups.get(0).getRings().get(0).getDescription());
        assertEquals(2, catalog.getFilteredItems(false).size());
        // The failed request ends the refresh, so a later fetch can still run.
        waitFor(() -> !catalog.refreshing.get());
        // A failed fetch stores nothing, so the next start would still use the bundled catalog.
        assertTrue(PreferenceStore.getInstance().getStringOrEmpty(PrefKeys.KEY_CATALOG_CONFIG).isEmpty());

        server = StandInServer.start(port, server.dataDir);
        catalog.fetchConfig(false);
        // Waiting for both the hit and the end of the refresh makes sure the new groups are
        // applied before they are counted.
        waitFor(() -> hits(server, "/catalog") == 1 && !catalog.refreshing.get());
        assertEquals(3, catalog.getGroups().size());
    }
}
