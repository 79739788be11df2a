/*
 * Checks browsing ringtones from the home screen FirstAtc under Robolectric. A tap on a ring opens
 * RingDetailAct with the whole list and the tapped position, and a tap on a group opens
 * RingGroupAtc, which leaves out disabled rings. Starting home with a ring tab and item id opens
 * that ring directly. Most tests load the catalog through RingFixtures. The last one runs against
 * a local server with the stub ads filling: home preloads the open ad, and the ring screen holds
 * playback until that ad has been shown as it resumes.
 */
package com.prisanex.hot.tik.ringtone.UI;

import static com.prisanex.hot.tik.ringtone.UI.RingFixtures.click;
import static com.prisanex.hot.tik.ringtone.UI.RingFixtures.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adstub.AdStubs;
import app.ads.AdManager;
import app.constants.IntentKeys;
import app.constants.StringKeys;
import app.network.ServerTestSupport;
import app.ringtone.catalog.model.Ring;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import popular.ringtones.android.i.phone.ringtone2022.R;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RingBrowseTest {

    /**
     * Builds the row straight from the adapter instead of from laid-out children, so no measuring
     * is needed to read a ring's name.
     */
    private static String name(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.gq)).getText().toString();
    }

    @Test
    public void ringtonesTabListsGroupsAndRingsAndATapOpensTheRing() throws Exception {
        RingFixtures.loadCatalog();
        FirstAtc home = Robolectric.buildActivity(FirstAtc.class).setup().get();
        idle();

        RecyclerView groups = home.findViewById(R.id.cu);
        // The fixture catalog gives two groups, and the first tab lists two rings.
        assertEquals(2, groups.getAdapter().getItemCount());
        ListView rings = home.findViewById(R.id.ft);
        assertEquals(2, rings.getAdapter().getCount());
        assertEquals("Sunny Day", name(rings, 0));

        // A null view is enough: the list reacts to the position, 1 here, which becomes the extra
        // checked below.
        rings.performItemClick(null, 1, 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(RingDetailAct.class.getName(), opened.getComponent().getClassName());
        // The whole list of two travels with the tap, not only the tapped ring.
        assertEquals(2, ((List<Ring>) opened.getSerializableExtra(IntentKeys.EXTRA_RINGS)).size());
        assertEquals(1, opened.getIntExtra(IntentKeys.EXTRA_POSITION, -1));
    }

    @Test
    public void aGroupOpensItsRingListWhoseRingsOpenTheDetail() throws Exception {
        RingFixtures.loadCatalog();
        FirstAtc home = Robolectric.buildActivity(FirstAtc.class).setup().get();
        idle();
        RecyclerView groups = home.findViewById(R.id.cu);
        // Measured and laid out so the group cells exist; child 1 is the second group.
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 400);
        click(groups.getChildAt(1));

        Intent groupIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(RingGroupAtc.class.getName(), groupIntent.getComponent().getClassName());
        RingGroupAtc group = Robolectric.buildActivity(RingGroupAtc.class, groupIntent).setup().get();
        idle();
        // The group screen takes its title from the tapped group.
        assertEquals("Classic", group.toolbarTitle.getText().toString());
        ListView list = group.findViewById(R.id.ct);
        // The group's disabled ring 22 is not listed.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Old Phone", name(list, 0));

        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(group).getNextStartedActivity();
        assertEquals(RingDetailAct.class.getName(), opened.getComponent().getClassName());
        // The single listed ring, 21, is the one sent to the detail.
        assertEquals(21, ((List<Ring>) opened.getSerializableExtra(IntentKeys.EXTRA_RINGS)).get(0).getId());
    }

    @Test
    public void homeStartedWithRingTabAndItemIdOpensThatRing() throws Exception {
        RingFixtures.loadCatalog();
        // Tab 1 with item id 21 makes home open that ring itself, without a tap.
        Intent intent = new Intent(RingFixtures.app(), FirstAtc.class)
                .putExtra(IntentKeys.tabType, 1).putExtra(IntentKeys.itemId, 21L);
        FirstAtc home = Robolectric.buildActivity(FirstAtc.class, intent).setup().get();
        idle();

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(RingDetailAct.class.getName(), opened.getComponent().getClassName());
        RingDetailAct detail = Robolectric.buildActivity(RingDetailAct.class, opened).setup().get();
        assertEquals("Old Phone", detail.toolbarTitle.getText().toString());
    }

    @Test
    public void aRingFromTheTabShowsTheHomeScreensPreloadedOpenAdBeforeItPlaysAndFillsItsNativeSlot() throws Exception {
        // Started inside the test and stopped in finally together with the ad reset, so the
        // filling stub ads do not carry over to later tests.
        StandInServer server = ServerTestSupport.startServer();
        try {
            ServerTestSupport.resetSingletons();
            ServerTestSupport.fetchConfigAndCatalog(server);
            // Makes the stub ads load successfully.
            AdStubs.fill = true;
            FirstAtc home = Robolectric.buildActivity(FirstAtc.class).setup().get();
            // One second of looper time lets home start preloading the open ad, which is then
            // pending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(AdManager.getInstance().isPending(StringKeys.OPEN_ACTION));

            ((ListView) home.findViewById(R.id.ft)).performItemClick(null, 0, 0);
            // Only created, not started, so the pending flag can be checked before the screen's
            // resume shows the ad.
            ActivityController<RingDetailAct> screen = Robolectric.buildActivity(RingDetailAct.class, shadowOf(home).getNextStartedActivity()).create();
            // Playback waits for the open ad, which the screen shows as it resumes.
            assertTrue(screen.get().adPending);
            screen.start().resume();
            // After resume and a second of looper time the open ad has been shown: nothing is
            // pending, playback is free, and the native slot is filled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(AdManager.getInstance().isPending(StringKeys.OPEN_ACTION));
            assertFalse(screen.get().adPending);
            assertTrue(screen.get().nativeAdShown);
        } finally {
            server.stop();
            RingFixtures.resetAds();
        }
    }
}
