/*
 * Declares three string constants that name a notification's category, click and label keys.
 */
package core.app.base.lib.common.config.keys;

public class StatKeys {
    public static final String notificationCategory = "notification_category";
    public static final String notificationClick = "notification_click";
    public static final String notificationLabel = "notification_label";
}
