/*
 * Starts the book, history, settings and browser screens under Robolectric and checks what each
 * shows and opens. Each screen reads state the test puts into shared singletons beforehand:
 * BookStore, BookRepository, DownloadRegistry, DataRepository and PreferenceStore. Screens that
 * update later are driven by idling the main looper or by posting on the default EventBus. Opened
 * screens are read back from the shadow's next started Intent, whose book list travels as a
 * serializable extra.
 */
package com.prisanex.hot.tik.ringtone.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.IntentKeys;
import app.constants.PrefKeys;
import app.player.PreferenceStore;
import app.reader.core.common.lib.data.BookRepository;
import app.reader.core.common.lib.data.BookStore;
import app.reader.core.common.lib.data.DownloadRegistry;
import app.reader.core.common.lib.event.message.RefreshEvent;
import app.reader.core.common.lib.model.BookItem;
import app.reader.core.common.lib.model.detail.BookDetail;
import app.ringtone.core.shared.lib.data.DataRepository;
import app.ringtone.core.shared.lib.model.entity.HistoryItem;
import app.ringtone.core.shared.lib.repository.item.DownloadInfo;

import com.ringtone.app.core.lib.config.constants.UrlConstants;
import com.ringtone.app.core.lib.event.message.NightModeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import popular.ringtones.android.i.phone.ringtone2022.R;

/** The screens from other versions, each started by its Intent as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * Runs every task queued on the main looper, so posted list and detail updates take effect
     * before assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BookItem book(String id) {
        BookItem book = new BookItem();
        book.id = id;
        book.coverUrl = "http://127.0.0.1/" + id + ".png";
        return book;
    }

    /**
     * The description is derived from the title, e.g. "First text"; completed picks the state
     * label checked as "Completed" or "Ongoing".
     */
    private static BookDetail detail(String title, boolean completed) {
        BookDetail detail = new BookDetail();
        detail.title = title;
        detail.description = title + " text";
        detail.completed = completed;
        return detail;
    }

    /**
     * A RecyclerView creates its child views only when laid out, so it is measured and placed at
     * 1080x4000 first. The index counts laid-out children, which matches adapter positions only
     * while scrolled to the top.
     */
    private static View layoutChild(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(index);
    }

    /**
     * The extra is cast unchecked to a list of BookItem; a different type would fail only when an
     * element is read.
     */
    @SuppressWarnings("unchecked")
    private static List<BookItem> books(Intent intent) {
        return (List<BookItem>) intent.getSerializableExtra(IntentKeys.EXTRA_BOOKS);
    }

    @Test
    public void guideShowsTheHeldBookMarksItShownAndReadOpensIt() {
        // With no book held, the guide finishes straight away.
        BookStore.getInstance().bookData = null;
        assertTrue(Robolectric.buildActivity(RecomGuideAct.class).setup().get().isFinishing());

        BookStore.BookData data = new BookStore.BookData();
        data.id = "b7";
        data.title = "Sea Tales";
        data.subtitle = "Vol. 1";
        data.description = "Stories of the sea";
        BookStore.getInstance().bookData = data;
        RecomGuideAct guide = Robolectric.buildActivity(RecomGuideAct.class).setup().get();
        assertEquals("Sea Tales", ((TextView) guide.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Vol. 1", ((TextView) guide.findViewById(R.id.ss)).getText().toString());
        // The guide records, under the prefix plus the book id, that it was shown, and stores a
        // positive show time.
        assertTrue(PreferenceStore.getInstance().getBoolean(PrefKeys.GUIDE_SHOWN_PREFIX + "b7", false));
        assertTrue(PreferenceStore.getInstance().getLong(PrefKeys.LAST_SHOWN_TIME, 0) > 0);

        // Back is swallowed; only the read button leaves the guide.
        guide.onBackPressed();
        assertFalse(guide.isFinishing());
        // Reading opens the detail pager with the held book first and finishes the guide.
        guide.findViewById(R.id.so).performClick();
        Intent opened = shadowOf(guide).getNextStartedActivity();
        assertEquals(RedDetaAct.class.getName(), opened.getComponent().getClassName());
        assertEquals("b7", books(opened).get(0).id);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void bookListShowsTheRepositoryReloadsOnRefreshAndOpensTheTappedBook() {
        List<BookItem> stored = new ArrayList<>();
        stored.add(book("b1"));
        stored.add(book("b2"));
        // The screen reads this same list object, so appending to it below changes what a reload
        // finds.
        BookRepository.getInstance().cachedItems = stored;
        RedDataAct list = Robolectric.buildActivity(RedDataAct.class).setup().get();
        idle();
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());

        stored.add(book("b3"));
        // The screen reloads only when the RefreshEvent arrives, which lifts the count from 2 to
        // 3.
        EventBus.getDefault().post(new RefreshEvent());
        idle();
        assertEquals(3, list.recyclerView.getAdapter().getItemCount());

        // At the top, child 1 is the second book, so the tap below should send index 1.
        list.recyclerView.scrollToPosition(0);
        layoutChild(list.recyclerView, 1).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(RedDetaAct.class.getName(), opened.getComponent().getClassName());
        // The whole list of three goes with the tap, and the pager uses the index to pick b2.
        assertEquals(3, books(opened).size());
        assertEquals(1, opened.getIntExtra(IntentKeys.EXTRA_INDEX, -1));
    }

    @Test
    public void bookPagerShowsHeldDetailsAndLoadsTheOthersWhenSwiped() {
        // Only b1 has a held detail, so b2 must be fetched when its page is shown.
        DownloadRegistry.getInstance().details.clear();
        DownloadRegistry.getInstance().details.put("b1", detail("First", true));
        ArrayList<BookItem> list = new ArrayList<>();
        list.add(book("b1"));
        list.add(book("b2"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedDetaAct.class)
                .putExtra(IntentKeys.EXTRA_BOOKS, list).putExtra(IntentKeys.EXTRA_INDEX, 0);
        // Index 0 makes the pager open on b1, whose detail is already held.
        RedDetaAct pager = Robolectric.buildActivity(RedDetaAct.class, intent).setup().get();
        assertEquals("First", pager.bookName.getText().toString());
        assertEquals("Completed", pager.tvState.getText().toString());
        assertEquals(View.GONE, pager.loadingView.getVisibility());

        // b2 has no detail yet: the loader shows and the title is blanked instead of keeping b1's.
        pager.viewPager.setCurrentItem(1);
        assertEquals(View.VISIBLE, pager.loadingView.getVisibility());
        assertEquals("", pager.bookName.getText().toString());
        // The detail arrives after the page change; idling lets the pager pick it up, and
        // completed=false shows "Ongoing".
        DownloadRegistry.getInstance().details.put("b2", detail("Second", false));
        idle();
        assertEquals("Second", pager.bookName.getText().toString());
        assertEquals("Ongoing", pager.tvState.getText().toString());
        assertEquals(View.GONE, pager.loadingView.getVisibility());
    }

    @Test
    public void historyGridShowsProgressFromTheRegistryAndOpensTheBook() {
        HistoryItem item = new HistoryItem();
        item.downloadId = "b9";
        item.title = "Night Notes";
        item.downloadedBytes = 500;
        item.totalBytes = 2048;
        DataRepository.instance().history.clear();
        DataRepository.instance().history.add(item);
        // The registry's total wins over the item's own: 500 of 1000 is 50%, while the item's 2048
        // would give about 24%.
        DownloadInfo info = new DownloadInfo();
        info.totalBytes = 1000;
        DownloadRegistry.getInstance().downloads.put("b9", info);

        RedHtoryAct history = Robolectric.buildActivity(RedHtoryAct.class).setup().get();
        View cell = layoutChild(history.recycler, 0);
        assertEquals("Night Notes", ((TextView) cell.findViewById(R.id.sa)).getText().toString());
        assertEquals("50% read", ((TextView) cell.findViewById(R.id.se)).getText().toString());
        assertEquals(50, ((ProgressBar) cell.findViewById(R.id.nm)).getProgress());

        cell.performClick();
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(RedDetaAct.class.getName(), opened.getComponent().getClassName());
        assertEquals("b9", books(opened).get(0).id);
    }

    /**
     * Counts NightModeEvents posted on the default bus; EventBus calls only public subscriber
     * methods, so the class and method are public.
     */
    public static class NightModeListener {
        int count;

        @Subscribe
        public void on(NightModeEvent event) {
            count++;
        }
    }

    /**
     * The switch view's background is a GradientDrawable, and its solid colour shows the
     * night-mode state.
     */
    private static int nightColor(SettingsAct settings) {
        return ((GradientDrawable) settings.findViewById(R.id.g_).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void nightModeIsToggledKeptAndAnnounced() {
        // Night mode is stored as on before the screen opens, so it starts with the "on" colour.
        PreferenceStore.getInstance().putBoolean(PrefKeys.NIGHT_MODE, true);
        int on = RuntimeEnvironment.getApplication().getColor(R.color.other_night_on);
        int off = RuntimeEnvironment.getApplication().getColor(R.color.other_night_off);
        SettingsAct settings = Robolectric.buildActivity(SettingsAct.class).setup().get();
        assertEquals("Settings", ((TextView) settings.findViewById(R.id.p5)).getText().toString());
        assertEquals(on, nightColor(settings));

        NightModeListener listener = new NightModeListener();
        // Registered only around the click and removed in finally, so a failure cannot leave the
        // listener on the shared default bus for later tests.
        EventBus.getDefault().register(listener);
        try {
            settings.findViewById(R.id.hh).performClick();
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(1, listener.count);
        assertEquals(off, nightColor(settings));
        // The default passed is true, so false proves the screen wrote the new value.
        assertFalse(PreferenceStore.getInstance().getBoolean(PrefKeys.NIGHT_MODE, true));

        // A new screen reads the stored state, so it starts with the "off" colour.
        SettingsAct again = Robolectric.buildActivity(SettingsAct.class).setup().get();
        assertEquals(off, nightColor(again));
        again.findViewById(R.id.p4).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void browserOpensTermsOrPolicyAndBackWalksItsHistoryBeforeClosing() {
        // false selects the terms page instead of the privacy policy.
        Intent terms = new Intent(RuntimeEnvironment.getApplication(), InnerBrowser.class)
                .putExtra(IntentKeys.EXTRA_IS_PRIVACY_POLICY, false);
        InnerBrowser browser = Robolectric.buildActivity(InnerBrowser.class, terms).setup().get();
        WebView web = browser.privacyPolicyWebView;
        assertEquals("Terms of Service", browser.toolbarTitle.getText().toString());
        assertEquals(UrlConstants.TERMS_URL, shadowOf(web).getLastLoadedUrl());

        // The web engine records the loaded page, then a followed link.
        shadowOf(web).pushEntryToHistory(UrlConstants.TERMS_URL);
        // Two history entries let the WebView go back once.
        shadowOf(web).pushEntryToHistory(UrlConstants.PRIVACY_POLICY_URL);
        // The first back press goes back in the page history instead of closing the screen.
        browser.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        // With no earlier page left, back now finishes the screen.
        browser.onBackPressed();
        assertTrue(browser.isFinishing());

        // Without the extra, the browser opens the privacy policy.
        InnerBrowser policy = Robolectric.buildActivity(InnerBrowser.class).setup().get();
        assertEquals("Privacy Policy", policy.toolbarTitle.getText().toString());
        assertEquals(UrlConstants.PRIVACY_POLICY_URL, shadowOf(policy.privacyPolicyWebView).getLastLoadedUrl());
    }
}
