/*
 * Holds 18 distinct int constants in no numeric order, the lowest 2131820884 and the highest
 * 2131821299. Each is a compile-time constant that javac inlines into the code reading it, so
 * changing a value needs those callers recompiled before they see it.
 */
package app.resources;

public final class StringResources {
    public static final int res7f11027f = 2131821183;
    public static final int res7f1102b6 = 2131821238;
    public static final int res7f1102ee = 2131821294;
    public static final int res7f1102f3 = 2131821299;
    public static final int res7f110280 = 2131821184;
    public static final int res7f11028c = 2131821196;
    public static final int res7f110295 = 2131821205;
    public static final int res7f1102a7 = 2131821223;
    public static final int res7f1102a3 = 2131821219;
    public static final int res7f1102ad = 2131821229;
    public static final int res7f1102ae = 2131821230;
    public static final int res7f1102b5 = 2131821237;
    public static final int res7f110154 = 2131820884;
    public static final int res7f110194 = 2131820948;
    public static final int res7f110195 = 2131820949;
    public static final int res7f110235 = 2131821109;
    public static final int res7f110278 = 2131821176;
    public static final int res7f11027e = 2131821182;
}
