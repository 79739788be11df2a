/*
 * Keys for Intent extras. ReadClickListener and BookAdapter put the book list under EXTRA_BOOKS
 * and the start index under EXTRA_INDEX, so the receiving screen must read these same keys.
 */
package app.constants;

public class IntentKeys {
    /**
     * tabType, itemId, toolbarAction and toolbarClickType use camelCase field names, the rest
     * EXTRA_ names; all are plain strings.
     */
    public static final String tabType = "tab_type";
    public static final String itemId = "item_id";
    public static final String EXTRA_LIST = "extra_list";
    public static final String EXTRA_POSITION = "extra_position";
    public static final String toolbarAction = "toolbar_action";
    public static final String toolbarClickType = "toolbar_click_type";
    public static final String EXTRA_RINGS = "extra_rings";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_MESSAGE = "extra_message";
    public static final String EXTRA_AD_UNIT_ID = "extra_ad_unit_id";
    public static final String EXTRA_PLACEMENT_ID = "extra_placement_id";
    public static final String EXTRA_IS_PRIVACY_POLICY = "extra_is_privacy_policy";
    public static final String EXTRA_BOOKS = "extra_books";
    public static final String EXTRA_INDEX = "extra_index";
}
