/*
 * Holds 23 distinct int constants, each a compile-time constant that javac copies into the code
 * reading it, so a changed value reaches callers only after they are recompiled. Fields are read
 * by name, so their declaration order carries no meaning.
 */
package app.resources;

public final class LayoutResources {
    public static final int res7f0c007c = 2131492988;
    public static final int res7f0c00a4 = 2131493028;
    public static final int res7f0c00a7 = 2131493031;
    public static final int res7f0c00a8 = 2131493032;
    public static final int res7f0c00ab = 2131493035;
    public static final int res7f0c00ad = 2131493037;
    public static final int res7f0c00ae = 2131493038;
    public static final int res7f0c00b4 = 2131493044;
    public static final int res7f0c00b5 = 2131493045;
    public static final int res7f0c007d = 2131492989;
    public static final int res7f0c007e = 2131492990;
    public static final int res7f0c0080 = 2131492992;
    public static final int res7f0c0081 = 2131492993;
    public static final int res7f0c0082 = 2131492994;
    public static final int res7f0c009f = 2131493023;
    public static final int res7f0c00a0 = 2131493024;
    public static final int res7f0c00a2 = 2131493026;
    /**
     * Values from here on fall below the ones above, between 2131492913 and 2131492927.
     */
    public static final int res7f0c0031 = 2131492913;
    public static final int res7f0c0035 = 2131492917;
    public static final int res7f0c0036 = 2131492918;
    public static final int res7f0c003d = 2131492925;
    public static final int res7f0c003e = 2131492926;
    public static final int res7f0c003f = 2131492927;
}
