package app.constants;

public class IntentKeys {
    public static final String tabType = "tab_type";
    public static final String itemId = "item_id";
}
