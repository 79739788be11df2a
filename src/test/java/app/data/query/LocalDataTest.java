/*
 * Stores and reads favourites (CollectUser), download marks (CollectItem) and unlock marks through
 * the query classes, on the database that ApplicationBase sets up. The tests check several rules:
 * saving a stored row updates it, finds filter on the catalog data id, deleting clears the row id,
 * and repeated unlock marks are kept once. A second ApplicationBase started on the same base
 * context must read everything the first stored, and a fresh CatalogManager must rebuild its
 * unlocked state from those marks.
 */
package app.data.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.data.entity.CollectItem;
import app.data.entity.CollectUser;
import app.ringtone.catalog.CatalogManager;
import app.ringtone.catalog.model.Item;
import app.ringtone.catalog.model.Ring;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Favourites, download marks and unlock marks, stored through the tables ApplicationBase's own start registers.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

    /**
     * Every field is set so the read-back can check each column. The URLs derive from the data id,
     * so favourite(101, ...) gets a cover ending in c101.png.
     */
    private static CollectUser favourite(long dataId, String name) {
        CollectUser user = new CollectUser();
        user.setDataId(dataId);
        user.setName(name);
        user.setAudioUrl("http://127.0.0.1/a" + dataId + ".mp3");
        user.setCoverUrl("http://127.0.0.1/c" + dataId + ".png");
        user.setRecommend(true);
        user.setDelay(3);
        return user;
    }

    /**
     * Both URLs derive from the data id, so two marks with the same id carry equal URLs.
     */
    private static CollectItem download(long dataId, String name) {
        CollectItem item = new CollectItem();
        item.setDataId(dataId);
        item.setName(name);
        item.setVideoUrl("http://127.0.0.1/i" + dataId + ".png");
        item.setAudioUrl("http://127.0.0.1/v" + dataId + ".mp4");
        return item;
    }

    /** A second start of the app on the same files: a new process has no singletons. */
    private static void startAgain() {
        // CatalogManager is dropped so the next getInstance builds afresh. The second
        // ApplicationBase is attached to the first one's base context so it opens the same files,
        // then its onCreate repeats the start-up work.
        ApplicationBase first = ApplicationBase.getInstance();
        CatalogManager.instance = null;
        ApplicationBase second = new ApplicationBase();
        second.attachBaseContext(first.getBaseContext());
        second.onCreate();
    }

    @Test
    public void favouritesAreAddedFoundListedAndRemoved() {
        CollectUser user = favourite(101, "one");
        CollectUserQuery.saveCollectUser(user);
        CollectUserQuery.saveCollectUser(favourite(102, "two"));
        // Saving assigns a positive row id to the object passed in.
        assertTrue(user.getId() > 0);

        // Saving a stored favourite again updates its row instead of adding one.
        long id = user.getId();
        user.setName("renamed");
        CollectUserQuery.saveCollectUser(user);
        List<CollectUser> found = CollectUserQuery.findCollectUsersByDataId(101);
        assertEquals(1, found.size());
        CollectUser row = found.get(0);
        assertEquals(id, row.getId());
        assertEquals("renamed", row.getName());
        assertEquals("http://127.0.0.1/c101.png", row.getCoverUrl());
        assertTrue(row.isRecommend());
        assertEquals(3, row.getDelay());
        assertEquals(2, CollectUserQuery.listCollectUsers().size());
        // find filters on the catalog id, not on the row id.
        assertTrue(CollectUserQuery.findCollectUsersByDataId(id).isEmpty());

        CollectUserQuery.deleteCollectUser(row);
        // Deleting resets the object's row id to 0, besides removing the row.
        assertEquals(0, row.getId());
        assertTrue(CollectUserQuery.findCollectUsersByDataId(101).isEmpty());
        assertEquals(1, CollectUserQuery.listCollectUsers().size());
    }

    @Test
    public void downloadMarksAreAddedFoundListedAndRemoved() {
        // The same catalog id may be marked more than once; find returns every row for it.
        CollectItemQuery.saveCollectItem(download(201, "first"));
        CollectItemQuery.saveCollectItem(download(201, "again"));
        CollectItemQuery.saveCollectItem(download(202, "other"));

        List<CollectItem> found = CollectItemQuery.findCollectItemsByDataId(201);
        assertEquals(2, found.size());
        // Both rows for 201 share URLs, so the first row's values hold whichever mark comes first.
        assertEquals("http://127.0.0.1/i201.png", found.get(0).getVideoUrl());
        assertEquals("http://127.0.0.1/v201.mp4", found.get(0).getAudioUrl());
        assertEquals(3, CollectItemQuery.listCollectItems().size());

        for (CollectItem item : found) {
            CollectItemQuery.deleteCollectItem(item);
        }
        assertTrue(CollectItemQuery.findCollectItemsByDataId(201).isEmpty());
        // After both 201 marks are deleted, only the 202 mark is listed.
        assertEquals("other", CollectItemQuery.listCollectItems().get(0).getName());
    }

    @Test
    public void unlockMarksAreStoredOnceAndListed() {
        Item item = new Item();
        item.setId(301);
        item.setAvailable(true);
        Ring track = new Ring();
        track.setId(401);
        track.setAvailable(true);

        CatalogManager catalog = CatalogManager.getInstance();
        // An item with no stored mark starts out locked.
        assertTrue(catalog.isItemLocked(item));
        catalog.markItemUnlocked(item);
        // Marking the same item twice still leaves one stored id, as the list below shows.
        catalog.markItemUnlocked(item);
        catalog.markTrackUnlocked(track);

        assertFalse(catalog.isItemLocked(item));
        assertFalse(catalog.isTrackLocked(track));
        assertEquals("[301]", UnlockVideoIdQuery.listUnlockVideoIds().toString());
        assertEquals("[401]", UnlockRingIdQuery.listUnlockRingIds().toString());
    }

    @Test
    public void secondStartReadsWhatTheFirstStored() {
        CollectUserQuery.saveCollectUser(favourite(501, "kept"));
        CollectItemQuery.saveCollectItem(download(502, "kept"));
        Item item = new Item();
        item.setId(503);
        item.setAvailable(true);
        Ring track = new Ring();
        track.setId(504);
        track.setAvailable(true);
        CatalogManager.getInstance().markItemUnlocked(item);
        CatalogManager.getInstance().markTrackUnlocked(track);

        startAgain();

        assertEquals("kept", CollectUserQuery.findCollectUsersByDataId(501).get(0).getName());
        assertEquals("kept", CollectItemQuery.findCollectItemsByDataId(502).get(0).getName());
        // The unlock lists hold only this test's marks, since each Robolectric test starts on an
        // empty database.
        assertEquals("[503]", UnlockVideoIdQuery.listUnlockVideoIds().toString());
        assertEquals("[504]", UnlockRingIdQuery.listUnlockRingIds().toString());
        // The new catalog seeds its unlocked ids from the stored marks.
        CatalogManager catalog = CatalogManager.getInstance();
        assertFalse(catalog.isItemLocked(item));
        assertFalse(catalog.isTrackLocked(track));
    }
}
