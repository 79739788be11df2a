package app.constants;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import popular.ringtones.android.i.phone.ringtone2022.R;

/**
 * The server address is one setting, the string resource server_base_url; the request URLs are
 * built from it. setServerBaseUrl points them all elsewhere (a test's own server).
 */
public class StringPool {
    public static String serverBaseUrl = ApplicationBase.getInstance().getString(R.string.server_base_url);
    public static String configPath;
    public static String catalogPath;
    public static String referrerPath;

    static {
        setServerBaseUrl(serverBaseUrl);
    }

    public static final String appId = "app_id";
    public static final String packageUriPrefix = "package:";
    public static final String defaultReferrer = "organic";

    public static void setServerBaseUrl(String baseUrl) {
        serverBaseUrl = baseUrl;
        configPath = baseUrl + "/config";
        catalogPath = baseUrl + "/catalog";
        referrerPath = baseUrl + "/referrer";
    }
}
