package app.network;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.config.RemoteConfig;
import app.constants.StringPool;
import app.referrer.InstallReferrerManager;
import app.ringtone.catalog.CatalogManager;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;

import server.StandInServer;

/** Starts the stand-in server for a test and lets the server-side singletons start afresh. */
public final class ServerTestSupport {

    /** Starts the stand-in server on a free port and points the app's server setting at it. */
    public static StandInServer startServer() throws IOException {
        StandInServer server = StandInServer.start(0, new File("stubs/server"));
        StringPool.setServerBaseUrl("http://127.0.0.1:" + server.port());
        return server;
    }

    /**
     * Static singletons outlive one test's Application; dropping them makes the next getInstance()
     * start as in a new process (against this test's preferences).
     */
    public static void resetSingletons() {
        for (Object single : new Object[]{RemoteConfig.instance, CatalogManager.instance, InstallReferrerManager.instance}) {
            if (single != null && EventBus.getDefault().isRegistered(single)) {
                EventBus.getDefault().unregister(single);
            }
        }
        if (InstallReferrerManager.instance != null) {
            // A connection retry still queued for the old instance then ends its cycle instead.
            InstallReferrerManager.instance.connectRetries.set(5);
        }
        RemoteConfig.instance = null;
        CatalogManager.instance = null;
        InstallReferrerManager.instance = null;
        if (RequestManager.instance != null) {
            RequestManager.instance.requestQueue.stop();
        }
        RequestManager.instance = null;
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** Starts the app's fetches of the config and the catalog and runs the main looper until both have answered. */
    public static void fetchConfigAndCatalog(StandInServer server) throws InterruptedException {
        RemoteConfig.getInstance();
        CatalogManager catalog = CatalogManager.getInstance();
        waitFor(() -> RemoteConfig.hasData() && !RemoteConfig.getInstance().loading.get()
                && hits(server, "/catalog") == 1 && !catalog.refreshing.get());
    }

    public static int hits(StandInServer server, String path) {
        return server.hits.getOrDefault(path, 0);
    }
}
