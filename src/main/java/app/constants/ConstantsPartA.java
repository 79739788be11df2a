package app.constants;

public class ConstantsPartA {
    public static final String partAValue44 = "report";
    public static final String partAValue18 = "content";
    public static final String yhn6 = "extract_failed";
    public static final String ujm7 = "error";
    public static final String ujm8 = "push_shown";
    public static final String ujm9 = "push_id";
    public static final String ikj0 = "shown";
}
