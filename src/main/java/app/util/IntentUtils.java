/*
 * Builds activity intents and starts them from the application context. A remote-configured
 * percentage of launches is sent through InitAct, which carries the original intent as an extra.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;
import com.prisanex.hot.tik.ringtone.UI.InitAct;
import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import app.config.RemoteConfig;
import app.constants.AppConstants;
import app.constants.StringConstantsB;

import java.util.Random;

public class IntentUtils {

    public static Intent createIntent(Context context, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. An activity
        // context launches into the caller's task.
        if (!Activity.class.isAssignableFrom(context.getClass())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void launchWithRedirect(Intent intent) {

        // nextInt(100) yields 0 to 99. With a percentage of 30, a draw of 0 to 29 redirects, about
        // 30% of calls. The default of 0 never redirects, and 100 or more always does.
        int randomInt = new Random().nextInt(100);
        int redirectPercent = RemoteConfig.getIntOr(StringConstantsB.constantB9, 0);

        if (randomInt < redirectPercent) {
            Intent interceptIntent = createIntent(ApplicationBase.getInstance(), InitAct.class);
            interceptIntent.putExtra(AppConstants.EXTRA_REDIRECT_INTENT, intent);
            intent = interceptIntent;
        }
        // Launching from the application context needs FLAG_ACTIVITY_NEW_TASK. The InitAct intent
        // gets it from createIntent, but an intent that is not redirected must already carry it.
        startActivityFromApplication(ApplicationBase.getInstance(),intent);
    }

    public static void startActivityFromApplication(Application application, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Application;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored after the log line is written.
        if (intent == null) return;
        application.startActivity(intent);
    }
}
