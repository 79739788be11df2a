/*
 * Robolectric tests for the Me tab of the home screen FirstAtc. Tests seed the download and
 * favourite tables through CollectItemQuery and CollectUserQuery, open FirstAtc on that tab, lay
 * it out, and read back the rows of the downloads list (R.id.ea) and the favourites list
 * (R.id.hm). Other tests tap rows and inspect the started intents, or toggle a favourite on a
 * separately built RingDetailAct and watch the home list change. The last test checks that list
 * pages unregister from the default EventBus once their activity is destroyed.
 */
package com.prisanex.hot.tik.ringtone.UI.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.IntentKeys;
import app.data.entity.CollectItem;
import app.data.entity.CollectUser;
import app.data.query.CollectItemQuery;
import app.data.query.CollectUserQuery;
import app.ringtone.catalog.CatalogManager;
import app.ringtone.catalog.model.Item;
import app.ringtone.catalog.model.Ring;

import com.google.android.material.tabs.TabLayout;
import com.prisanex.hot.tik.ringtone.UI.FirstAtc;
import com.prisanex.hot.tik.ringtone.UI.RingDetailAct;
import com.prisanex.hot.tik.ringtone.UI.VideoRingDetailAct;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import popular.ringtones.android.i.phone.ringtone2022.R;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Returns the ring at index in the catalog's first group; the tests need that group to hold at
     * least two rings.
     */
    private static Ring ring(int index) {
        return CatalogManager.getInstance().getGroups().get(0).getRings().get(index);
    }

    /**
     * A non-empty videoUrl makes the entry show as a video cover cell, as the newest-first
     * downloads test expects.
     */
    private static void download(long dataId, String name, String videoUrl) {
        CollectItem item = new CollectItem();
        item.setDataId(dataId);
        item.setName(name);
        item.setVideoUrl(videoUrl);
        CollectItemQuery.saveCollectItem(item);
    }

    private static void favourite(long dataId, String name) {
        CollectUser user = new CollectUser();
        user.setDataId(dataId);
        user.setName(name);
        CollectUserQuery.saveCollectUser(user);
    }

    /**
     * Runs pending main-thread work, then measures and lays out the whole window at 720 by 2560 px
     * so each RecyclerView has a size and binds its rows, then runs the work that layout posted;
     * rows() only sees children a RecyclerView has laid out.
     */
    private static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 2560);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Controller of the last opened home screen, kept so the EventBus test can destroy it; each
     * openMeTab call replaces it.
     */
    private static ActivityController<FirstAtc> homeScreen;

    /**
     * Builds and resumes FirstAtc, selects the tab whose label matches R.string.tab_me by text
     * rather than by position, and settles the layout; if no label matches, the default tab stays
     * selected.
     */
    private static FirstAtc openMeTab() {
        homeScreen = Robolectric.buildActivity(FirstAtc.class).setup();
        FirstAtc home = homeScreen.get();
        TabLayout tabs = home.findViewById(R.id.first_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (home.getString(R.string.tab_me).equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        settle(home);
        return home;
    }

    /** The rows a list shows, top to bottom: a ring's title, or "video" for a cover cell. */
    private static List<String> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.lz);
            // isShown also checks the parents' visibility, so a title hidden inside a cover cell
            // reads as video; only rows currently laid out are listed.
            rows.add(title.isShown() ? title.getText().toString() : "video");
        }
        return rows;
    }

    @Test
    public void theDownloadsListShowsWhatWasDownloadedNewestFirst() {
        download(ring(0).getId(), "first", "");
        download(ring(1).getId(), "second", "");
        download(CatalogManager.getInstance().items.get(0).getId(), "clip", "http://127.0.0.1/clip.mp4");
        FirstAtc home = openMeTab();
        // Saved first, second, clip, the list shows them in reverse; the clip's cell has no
        // visible title and reads as video.
        assertEquals(Arrays.asList("video", "second", "first"), rows(home, R.id.ea));
    }

    @Test
    public void theFavouritesListShowsWhatWasFavourited() {
        favourite(ring(0).getId(), "liked");
        favourite(ring(1).getId(), "also_liked");
        FirstAtc home = openMeTab();
        // Saved liked then also_liked; the list shows the newest first, with the underscore shown
        // as a space.
        assertEquals(Arrays.asList("also liked", "liked"), rows(home, R.id.hm));
        assertEquals(Collections.emptyList(), rows(home, R.id.ea));
    }

    @Test
    public void aTapOpensTheRingDetailOrTheVideoPagerWithThatOneItem() {
        Ring ring = ring(1);
        Item video = CatalogManager.getInstance().items.get(0);
        download(ring.getId(), ring.getName(), "");
        download(video.getId(), video.getName(), "http://127.0.0.1/clip.mp4");
        FirstAtc home = openMeTab();
        RecyclerView list = home.findViewById(R.id.ea);

        // Newest first puts the video at child 0 and the ring at child 1; getNextStartedActivity
        // returns the started intents in order, one per call.
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(RingDetailAct.class.getName(), opened.getComponent().getClassName());
        // The extra holds only the tapped ring, not the whole list.
        List<Ring> rings = (List<Ring>) opened.getSerializableExtra(IntentKeys.EXTRA_RINGS);
        assertEquals(1, rings.size());
        assertEquals(ring.getId(), rings.get(0).getId());

        list.getChildAt(0).performClick();
        opened = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoRingDetailAct.class.getName(), opened.getComponent().getClassName());
        List<Item> items = (List<Item>) opened.getSerializableExtra(IntentKeys.EXTRA_LIST);
        assertEquals(1, items.size());
        assertEquals(video.getId(), items.get(0).getId());
    }

    private static RingDetailAct openRingDetail(Ring ring) {
        // ArrayList is Serializable, so the list is stored as a serializable extra under
        // EXTRA_RINGS, the same form the tap test reads from the started intent.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RingDetailAct.class);
        intent.putExtra(IntentKeys.EXTRA_RINGS, new ArrayList<>(Collections.singletonList(ring)));
        return Robolectric.buildActivity(RingDetailAct.class, intent).setup().get();
    }

    @Test
    public void favouritingOnTheDetailScreenShowsUpInTheListWithoutARestart() {
        FirstAtc home = openMeTab();
        assertEquals(Collections.emptyList(), rows(home, R.id.hm));
        Ring ring = ring(0);
        // g1 on the detail screen toggles the ring's favourite state; settling the home screen,
        // which is never recreated, lets its list rebind in place.
        openRingDetail(ring).findViewById(R.id.g1).performClick();
        settle(home);
        assertEquals(Collections.singletonList(ring.getName().replace("_", " ")), rows(home, R.id.hm));
    }

    @Test
    public void removingAFavouriteRemovesItFromTheList() {
        Ring ring = ring(0);
        favourite(ring.getId(), ring.getName());
        FirstAtc home = openMeTab();
        assertEquals(1, rows(home, R.id.hm).size());
        // The same g1 tap on a ring that is already a favourite removes it.
        openRingDetail(ring).findViewById(R.id.g1).performClick();
        settle(home);
        assertEquals(Collections.emptyList(), rows(home, R.id.hm));
    }

    /**
     * Collects the given fragments and, depth first, every fragment nested in their child
     * managers, so pages inside the tab's host fragments are included.
     */
    private static List<Fragment> pagesOf(List<Fragment> fragments) {
        List<Fragment> all = new ArrayList<>(fragments);
        for (Fragment fragment : fragments) {
            all.addAll(pagesOf(fragment.getChildFragmentManager().getFragments()));
        }
        return all;
    }

    @Test
    public void theListsStopHearingChangesOnceTheirScreenIsGone() {
        openMeTab();
        List<Fragment> pages = pagesOf(homeScreen.get().getSupportFragmentManager().getFragments());
        // A plain FragmentActivity hosts a fresh DownloadedMediaPage and MediaCollectPage;
        // commitNow attaches them before the registration check.
        ActivityController<FragmentActivity> other = Robolectric.buildActivity(FragmentActivity.class).setup();
        pages.add(new DownloadedMediaPage());
        pages.add(new MediaCollectPage());
        for (Fragment page : pages.subList(pages.size() - 2, pages.size())) {
            other.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        }
        // Confirms the walk reached the nested Me page, so the sweep below covers it.
        assertTrue(pages.stream().anyMatch(page -> page instanceof MeLoveFragment));
        // The newly attached MediaCollectPage is registered at this point, so the final
        // unregistered check does not pass trivially.
        assertTrue(EventBus.getDefault().isRegistered(pages.get(pages.size() - 1)));

        homeScreen.pause().stop().destroy();
        other.pause().stop().destroy();
        for (Fragment page : pages) {
            // The message is the page's class name, so a failure names the page that is still
            // registered.
            assertFalse(page.getClass().getSimpleName(), EventBus.getDefault().isRegistered(page));
        }
    }
}
