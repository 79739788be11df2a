package app.ads;

/*
 * Ad size categories read from remote config, mapped from the labels "full", "rect", "banner".
 */
public enum AdSizeType {
    SIZE_FULL("full"),
    SIZE_RECT("rect"),
    SIZE_BANNER("banner");

    public final String label;
    AdSizeType(String label) {
        this.label = label;
    }

    /**
     * Matching ignores case. An unknown label gives null, and a null label throws
     * NullPointerException.
     */
    public static AdSizeType fromLabel(String label) {
        if (label.equalsIgnoreCase(SIZE_FULL.label)) {
            return SIZE_FULL;
        } else if (label.equalsIgnoreCase(SIZE_RECT.label)) {
            return SIZE_RECT;
        } else if (label.equalsIgnoreCase(SIZE_BANNER.label)) {
            return SIZE_BANNER;
        }
        return null;
    }
}
