/*
 * Checks the video tab of FirstAtc. Its grid lists the catalog's filtered items, a tap opens
 * VideoRingDetailAct on the whole list at the tapped position, and a new catalog applied through
 * CatalogManager reloads it. An item id in the start intent opens just that video. home builds
 * FirstAtc from an intent and runs the main looper. nextStarted takes started activities off
 * Robolectric's queue until it finds the wanted class and fails the test when none matches.
 */
package com.prisanex.hot.tik.ringtone.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.AssetNames;
import app.constants.IntentKeys;
import app.constants.JsonKeys;
import app.ringtone.catalog.CatalogManager;
import app.ringtone.catalog.model.Item;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import popular.ringtones.android.i.phone.ringtone2022.R;

@RunWith(RobolectricTestRunner.class)
public class VideoRingtonePageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted(Class<?> activity) {
        Intent next;
        // Intents that don't match are removed and lost.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (activity.getName().equals(next.getComponent().getClassName())) return next;
        }
        throw new AssertionError(activity.getSimpleName() + " was not started");
    }

    private FirstAtc home(Intent intent) {
        FirstAtc act = Robolectric.buildActivity(FirstAtc.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    @Test
    public void videoTabShowsTheCatalogVideosAndATapOpensThePagerAtThatVideo() {
        RecyclerView grid = home(new Intent(app, FirstAtc.class).putExtra(IntentKeys.tabType, 2)).findViewById(R.id.mc);
        int count = CatalogManager.getInstance().getFilteredItems(false).size();
        // At least two items are needed so that position 1 exists to tap.
        assertTrue(count >= 2);
        assertEquals(count, grid.getAdapter().getItemCount());

        // Tapping position 1 passes the full list of count items and position 1.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = nextStarted(VideoRingDetailAct.class);
        assertEquals(count, ((List<?>) next.getSerializableExtra(IntentKeys.EXTRA_LIST)).size());
        assertEquals(1, next.getIntExtra(IntentKeys.EXTRA_POSITION, -1));
    }

    @Test
    public void gridReloadsWhenANewCatalogArrives() throws Exception {
        RecyclerView grid = home(new Intent(app, FirstAtc.class).putExtra(IntentKeys.tabType, 2)).findViewById(R.id.mc);
        int before = grid.getAdapter().getItemCount();
        JSONObject catalog = new JSONObject(read(AssetNames.CATALOG_FILE));
        JSONArray entries = catalog.getJSONArray(JsonKeys.KEY_SECTIONS).getJSONObject(0).getJSONArray(JsonKeys.KEY_ENTRIES);
        // Parsing a string copy keeps entry 0 unchanged while the copy gets id 999 and is appended
        // as an extra entry.
        entries.put(new JSONObject(entries.getJSONObject(0).toString()).put(JsonKeys.KEY_ID, 999));

        // Applying the edited catalog must grow the grid by exactly one item.
        CatalogManager.applyConfigOn(CatalogManager.getInstance(), catalog.toString());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + 1, grid.getAdapter().getItemCount());
    }

    private String read(String asset) throws Exception {
        try (InputStream in = app.getAssets().open(asset)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void startedWithTheVideoTabAndAnItemIdOpensThatVideo() {
        // The id of the second filtered item is put in the start intent.
        long id = CatalogManager.getInstance().getFilteredItems(false).get(1).getId();

        home(new Intent(app, FirstAtc.class).putExtra(IntentKeys.tabType, 2).putExtra(IntentKeys.itemId, id));

        Intent next = nextStarted(VideoRingDetailAct.class);
        List<?> list = (List<?>) next.getSerializableExtra(IntentKeys.EXTRA_LIST);
        // Only the matching item is passed, as a list of one.
        assertEquals(1, list.size());
        assertEquals(id, ((Item) list.get(0)).getId());
    }
}
