/*
 * Holds two ad view ids, for a view and its container, fixed at class load.
 */
package app.ads.ids;

public final class AdResourceIds {

    public static final int adViewId;
    public static final int adContainerId;

    // compiled resource ids
    static {
        adViewId = 2131099788;
        adContainerId = 2131099789;
    }

}
