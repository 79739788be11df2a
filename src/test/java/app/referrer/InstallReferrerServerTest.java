package app.referrer;

import static app.network.ServerTestSupport.hits;
import static app.network.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;

import app.config.RemoteConfig;
import app.constants.PrefKeys;
import app.network.ServerTestSupport;
import app.player.PreferenceStore;

import installreferrer.ipc.service.InstallReferrerService;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerServerTest {
    private static final String PLAY_REFERRER = "utm_source=google-play&utm_medium=organic";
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

    /** The Play Store's referrer service, a host program: a plain service built on the installreferrer.ipc stub. */
    private static void installPlayReferrerService() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = "com.android.vending";
        ServiceInfo service = new ServiceInfo();
        service.packageName = "com.android.vending";
        service.name = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
        service.applicationInfo = appInfo;
        service.exported = true;
        PackageInfo vending = new PackageInfo();
        vending.packageName = "com.android.vending";
        vending.versionCode = 80837300;
        vending.applicationInfo = appInfo;
        vending.services = new ServiceInfo[]{service};
        shadowOf(app.getPackageManager()).installPackage(vending);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(service.packageName, service.name),
                new InstallReferrerService.Stub() {
                    @Override
                    public Bundle getInstallReferrer(Bundle params) {
                        Bundle details = new Bundle();
                        details.putString("install_referrer", PLAY_REFERRER);
                        return details;
                    }
                });
    }

    @Test
    public void referrerIsReadSentAndItsAnswerKeptForLaterRequests() throws Exception {
        // Without the Play service the first connection fails; the manager retries 15 s later.
        InstallReferrerManager manager = InstallReferrerManager.getInstance();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("organic", manager.getSavedReferrer());
        RemoteConfig.getInstance();
        waitFor(() -> hits(server, "/config") == 1 && !RemoteConfig.getInstance().loading.get());

        installPlayReferrerService();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor(manager::hasReferrer);

        assertEquals(PLAY_REFERRER, PreferenceStore.getInstance().getString(PrefKeys.referrerValueKey, ""));
        assertEquals(1, hits(server, "/referrer"));
        assertEquals("utm_source=standin&utm_medium=organic_search&utm_campaign=ringtones", manager.getSavedReferrer());
        assertEquals("{\"country\":\"US\"}", manager.getSavedExtra());
        // The new referrer (FlagState) makes the config and the catalog fetch again at once.
        waitFor(() -> hits(server, "/config") == 2);
        assertTrue(manager.connectRetries.get() == 0 && !manager.referrerRequested.get());
        // Within a day no new cycle starts.
        manager.connectIfStale();
        assertTrue(!manager.referrerRequested.get());
    }
}
