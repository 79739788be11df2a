package app.util;

import com.flurry.android.FlurryAgent;
import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import app.constants.StringPool;

import app.util.StringUtils;

import java.util.HashMap;

public class AnalyticsLogger {

    public static void initFlurry() {
        new FlurryAgent.Builder()
                .withLogEnabled(false)
                .withCaptureUncaughtExceptions(true)
                .build(ApplicationBase.getInstance(), StringPool.appId);
    }
    public static void logEventSafe(String event) {
        if (!StringUtils.isEmpty(event)){
            FlurryAgent.onStartSession(ApplicationBase.getInstance().getApplicationContext());
            FlurryAgent.logEvent(event);
            FlurryAgent.onEndSession(ApplicationBase.getInstance().getApplicationContext());
        }
     }

    public static void logEventWithParam(String key, String page, String value) {
        FlurryAgent.onStartSession(ApplicationBase.getInstance());
        FlurryAgent.logEvent(key, new HashMap<String, String>() {{put(page, value);}});
        FlurryAgent.onEndSession(ApplicationBase.getInstance());
    }

    public static void logEventWithValue(String catNameFinal, String actionName) {
        FlurryAgent.onStartSession(ApplicationBase.getInstance());
        FlurryAgent.logEvent(catNameFinal, new HashMap<String, String>() {{put("key", actionName);}});
        FlurryAgent.onEndSession(ApplicationBase.getInstance());
    }
}
