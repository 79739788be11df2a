package com.prisanex.hot.tik.ringtone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import host.MediaStoreHost;
import host.PlayStoreReferrer;

import java.time.Duration;
import java.util.List;

/**
 * Starts the app in its host (README: the start command). Robolectric builds the manifest Application;
 * this installs the manifest's providers and the host's parts (stubs/host), launches the MAIN/LAUNCHER
 * activity, follows the activities the app itself starts, and prints what the last screen shows. Not picked
 * up by the normal test run (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static final String PACKAGE = "popular.ringtones.android.i.phone.ringtone2022";

    /**
     * Starts the app as Android does and returns the screen it settles on; the screens that finished on
     * the way are destroyed (ProcessLifecycleOwner counts started activities across tests: a test destroys
     * the screen it gets, then idles the main looper for a second so ON_STOP is sent).
     */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, PACKAGE + ".lifecycle-process");
        Robolectric.setupContentProvider(PicassoProvider.class, PACKAGE + ".com.squareup.picasso");
        installHost();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(intent, 0);
        intent.setClassName(PACKAGE, launchers.get(0).activityInfo.name);
        ActivityController<? extends Activity> controller = null;
        Activity current = null;
        while (intent != null) {
            if (current != null && current.isFinishing()) {
                controller.pause().stop().destroy();
            }
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("start: " + type.getName());
            controller = Robolectric.buildActivity(type, intent).setup();
            current = controller.get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            intent = shadowOf(app).getNextStartedActivity();
            Intent fromActivity = shadowOf(current).getNextStartedActivity();
            if (fromActivity != null) {
                intent = fromActivity;
            }
        }
        View decor = current.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The host's parts that the app uses: the media store and the Play Store's referrer service (stubs/host). */
    public static void installHost() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).mkdirs();
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = PlayStoreReferrer.PACKAGE;
        ServiceInfo service = new ServiceInfo();
        service.packageName = PlayStoreReferrer.PACKAGE;
        service.name = PlayStoreReferrer.SERVICE;
        service.applicationInfo = appInfo;
        service.exported = true;
        PackageInfo vending = new PackageInfo();
        vending.packageName = PlayStoreReferrer.PACKAGE;
        vending.versionCode = 80837300;
        vending.applicationInfo = appInfo;
        vending.services = new ServiceInfo[]{service};
        shadowOf(app.getPackageManager()).installPackage(vending);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(service.packageName, service.name), new PlayStoreReferrer());
    }

    /** The visible views, one a line: class, id name and text. */
    public static String describe(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(describe(group.getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch().get();
        System.out.println("screen: " + screen.getClass().getName());
        System.out.print(describe(screen.findViewById(android.R.id.content), ""));
    }
}
