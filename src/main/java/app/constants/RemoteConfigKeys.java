/*
 * Remote config parameter names. The field names mix styles, but lookups match the string values,
 * so those must stay unchanged.
 */
package app.constants;

public class RemoteConfigKeys {
    public static final String PINNED_TRACK_IDS = "pinned_track_ids";
    public static final String PINNED_ITEM_IDS = "pinned_item_ids";
    public static final String rewardDialogPercent = "reward_dialog_percent";
    public static final String detailUnlockMode = "detail_unlock_mode";
    public static final String AUTO_ADVANCE_KEY = "auto_advance";
    public static final String NEW_FLOW_KEY = "new_flow";
    public static final String CHANCE_KEY = "reward_choice_chance";
}
