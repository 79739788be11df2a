/*
 * Holds one native ad layout id, fixed at class load.
 */
package app.ads.ids;

public final class AdLayoutIds {

    public static final int nativeLayoutId;

    // compiled resource id
    static {
        nativeLayoutId = 2131492977;
    }

}
