/*
 * Static checks and requests for the two storage runtime permissions and the write-system-settings
 * permission, plus a helper that opens the system screen where the user grants the latter. The
 * checks use the application context from ApplicationBase, so they work without an Activity; only
 * the storage request needs one.
 */
package app.player;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.constants.StringPool;

import com.safedk.android.utils.Logger;
import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    /**
     * Both storage permissions are always checked and requested together.
     */
    public static String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };


    public static boolean hasWriteSettingsPermission() {
        // Before Android M this permission is granted at install, so true is returned there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(ApplicationBase.getInstance());
        }
        return true;
    }

    /**
     * Returns true only when every entry in requiredPermissions is granted; the collected list is
     * used only for its size.
     */
    public static boolean hasStoragePermissions() {
        List<String> permissionsNeeded = new ArrayList<>();

        for (int i = 0; i < requiredPermissions.length; i++) {
            if (ContextCompat.checkSelfPermission(ApplicationBase.getInstance(), requiredPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(requiredPermissions[i]);
            }
        }

        if (permissionsNeeded.size() == 0) {
            return true;
        }
        return false;
    }


    public static void requestStoragePermissions(Activity activity) {
        // The result arrives in the activity's onRequestPermissionsResult with request code 1276.
        ActivityCompat.requestPermissions(activity, requiredPermissions, 1276);
    }

    public static void openWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The data URI is the StringPool prefix plus this app's package name, so the settings
        // screen opens on this app's entry.
        intent.setData(Uri.parse(StringPool.packageUriPrefix + ApplicationBase.getInstance().getPackageName()));
        // Needed because the activity is started from the Application context, which has no task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityFromApplication(ApplicationBase.getInstance(), intent);
    }

    /**
     * A null intent is ignored; any other intent is started from the given Application.
     */
    public static void startActivityFromApplication(Application application, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Application;->startActivity(Landroid/content/Intent;)V");
        if(intent == null) {
            return;
        }
        application.startActivity(intent);
    }

}
