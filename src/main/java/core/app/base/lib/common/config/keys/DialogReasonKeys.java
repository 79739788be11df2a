package core.app.base.lib.common.config.keys;

/**
 * The "reason" extra of ACTION_CLOSE_SYSTEM_DIALOGS and the values DeviceWatchReceiver tells apart.
 */
public class DialogReasonKeys {
    public static final String reasonExtra = "reason";
    public static final String plainReason = "homekey";
    public static final String flaggedReason = "recentapps";
    public static final String otherFlaggedReason = "assist";
}
