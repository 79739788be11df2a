package com.prisanex.hot.tik.ringtone.UI;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import ads.mediation.bridge.MediationType;
import adstub.AdStubs;
import app.ads.AdConfigStore;
import app.ads.AdManager;
import app.ads.AdMediation;
import app.config.RemoteConfig;
import app.constants.StringTable;
import app.model.ConfigUpdatedEvent;
import app.ringtone.catalog.CatalogManager;

import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

import popular.ringtones.android.i.phone.ringtone2022.R;

/**
 * Shared steps of the ringtone tests: a catalog fed in the way server data arrives
 * (CatalogManager.applyConfig) whose media a local HTTP server on 127.0.0.1 serves, and the detail
 * screen opened the way the lists open it (RingDetailAct.open).
 * Group 1 "Pop_Hits": ring 11 (unlocked) and ring 12 (locked); group 2 "Classic": ring 21 and the
 * disabled ring 22.
 */
final class RingFixtures {

    static HttpServer server;
    static ActivityController<RingDetailAct> detailScreen;

    static String ring(long id, String name, String url, boolean featured, boolean locked) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"url\":\"" + url + "\",\"featured\":" + featured
                + ",\"enabled\":true,\"available\":" + locked + ",\"updated_at\":1}";
    }

    static void loadCatalog() throws Exception {
        if (server == null) {
            byte[] body = new byte[16 * 1024];
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        }
        // Each test gets its own file names, so no cached file from an earlier test is reused.
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + System.nanoTime();
        String json = "{\"sections\":[{\"entries\":[]}],\"groups\":["
                + "{\"group_id\":1,\"group_name\":\"Pop_Hits\",\"group_cover\":\"\",\"entries\":["
                + ring(11, "Sunny_Day", base + "/r11.mp3", true, false) + ","
                + ring(12, "Night_Bell", base + "/r12.mp3", true, true) + "]},"
                + "{\"group_id\":2,\"group_name\":\"Classic\",\"group_cover\":\"\",\"entries\":["
                + ring(21, "Old_Phone", base + "/r21.mp3", false, false) + ","
                + ring(22, "Gone_Tone", base + "/r22.mp3", false, false).replace("\"enabled\":true", "\"enabled\":false") + "]}]}";
        CatalogManager.getInstance().applyConfig(json);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        idle();
    }

    /** The featured rings (11, 12) opened at a position, as RingtonesPage does. */
    static RingDetailAct openDetail(int position) {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        RingDetailAct.open(list, CatalogManager.getInstance().getFilteredTracks(false), position);
        Intent intent = shadowOf(list).getNextStartedActivity();
        detailScreen = Robolectric.buildActivity(RingDetailAct.class, intent).setup();
        idle();
        return detailScreen.get();
    }

    /** Taps a download-starting button, waits for the media and the dialog's 100%, then closes it. */
    static void download(RingDetailAct detail, int buttonId) throws Exception {
        click(detail.findViewById(buttonId));
        for (int i = 0; i < 200 && (detail.progressDialog == null || !detail.progressDialog.isFinished()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        click(detail.progressDialog.findViewById(R.id.fx));
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A one-network rewarded waterfall for the placement, as the remote config lists it. */
    static void rewardedWaterfall(String placement) {
        RemoteConfig.getInstance().values.put(StringTable.GROUPS_PREFIX + placement,
                "{\"0-100\":[{\"" + StringTable.GROUP_TYPE + "\":\"" + AdMediation.getMediationKey(MediationType.MEDIATION_ADMOB_REWARD)
                        + "\",\"" + StringTable.GROUP_ENTRIES + "\":[\"reward-unit" + StringTable.SEPARATOR + "0-100\"]}]}");
        EventBus.getDefault().post(new ConfigUpdatedEvent());
        idle();
    }

    /** The ad layer's singletons outlive one test's Application. */
    static void resetAds() {
        AdStubs.fill = false;
        RemoteConfig.getInstance().values.clear();
        if (AdConfigStore.instance != null && EventBus.getDefault().isRegistered(AdConfigStore.instance)) {
            EventBus.getDefault().unregister(AdConfigStore.instance);
        }
        AdConfigStore.instance = null;
        AdManager.instance = null;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private RingFixtures() {
    }
}
