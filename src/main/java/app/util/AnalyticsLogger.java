/*
 * Sends analytics events to Flurry. initFlurry builds the agent with the application instance and
 * an app id. Each logging method wraps its single event in its own start and end session calls.
 */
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
        // Events that StringUtils.isEmpty reports as empty are dropped. The two methods below have
        // no such check.
        if (!StringUtils.isEmpty(event)){
            FlurryAgent.onStartSession(ApplicationBase.getInstance().getApplicationContext());
            FlurryAgent.logEvent(event);
            FlurryAgent.onEndSession(ApplicationBase.getInstance().getApplicationContext());
        }
     }

    public static void logEventWithParam(String event, String param, String value) {
        FlurryAgent.onStartSession(ApplicationBase.getInstance());
        // The double-brace map is an anonymous HashMap subclass holding one entry, param mapped to
        // value.
        FlurryAgent.logEvent(event, new HashMap<String, String>() {{put(param, value);}});
        FlurryAgent.onEndSession(ApplicationBase.getInstance());
    }

    public static void logEventWithValue(String event, String value) {
        FlurryAgent.onStartSession(ApplicationBase.getInstance());
        // The value is always logged under the fixed parameter name "key".
        FlurryAgent.logEvent(event, new HashMap<String, String>() {{put("key", value);}});
        FlurryAgent.onEndSession(ApplicationBase.getInstance());
    }
}
