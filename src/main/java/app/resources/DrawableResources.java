/*
 * Holds eight distinct int constants; each is a compile-time constant that javac copies into the
 * code reading it, so callers need recompiling after a change.
 */
package app.resources;

public final class DrawableResources {
    public static final int res7f020018 = 2130837528;
    public static final int res7f020019 = 2130837529;
    public static final int res7f020001 = 2130837505;
    public static final int res7f020002 = 2130837506;
    public static final int res7f020009 = 2130837513;
    public static final int res7f02000a = 2130837514;
    public static final int res7f02000b = 2130837515;
    public static final int res7f02000c = 2130837516;
}
