/*
 * Ad placement names as strings: a ring_detail group, a video_detail group, plus wallpaper, group
 * list and progress placements.
 */
package app.constants;

public class StringKeys {
    public static final String INTER_ACTION = "ring_detail_inter";
    public static final String OPEN_ACTION = "ring_detail_open";
    public static final String BANNER_ACTION = "ring_detail_banner";
    public static final String NATIVE_ACTION = "ring_detail_native";
    public static final String SET_ACTION = "ring_set";
    public static final String SUCCESS_NATIVE_ACTION = "set_success_native";
    public static final String REWARD_ACTION = "ring_detail_reward";
    public static final String GROUP_LIST = "group_list";
    /**
     * WALLPAPER_LAUNCH_AD is defined as this constant, so both names resolve to the same placement
     * string.
     */
    public static final String WALLPAPER_AD = "wallpaper_ad";
    // shown right after the wallpaper launch; RingtoneSetDialog preloads WALLPAPER_AD just before it
    public static final String WALLPAPER_LAUNCH_AD = WALLPAPER_AD;
    /**
     * The video_detail names mirror the ring_detail ones above with camelCase fields;
     * detailSwipeAd, for example, ends in "inter" like INTER_ACTION.
     */
    public static final String detailSwipeAd = "video_detail_inter";
    public static final String detailResumeAd = "video_detail_open";
    public static final String detailNativeAd = "video_detail_banner";
    public static final String detailRewardAd = "video_detail_reward";
    public static final String setRingtoneAd = "video_set";
    public static final String setSuccessPageAd = "video_set_success_native";
    public static final String progressNativeAd = "progress_native";
    public static final String progressInterAd = "progress_inter";
}
