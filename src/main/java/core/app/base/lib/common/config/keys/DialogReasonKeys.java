package core.app.base.lib.common.config.keys;

/**
 * The "reason" extra of ACTION_CLOSE_SYSTEM_DIALOGS and the values DeviceWatchReceiver tells apart.
 */
public class DialogReasonKeys {
    public static final String reasonExtra = "reason";
    public static final String homeKeyReason = "homekey";
    public static final String recentAppsReason = "recentapps";
    public static final String assistReason = "assist";
}
