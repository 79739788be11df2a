package app.constants;

public class ConstantsPartB {
    public static final String partBValue08 = "redirect_intent";
    public static final String partBValue13 = "push_item_id";
    public static final String partBValue14 = "push_is_call_tone";
}
