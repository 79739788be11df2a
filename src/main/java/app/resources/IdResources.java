/*
 * Holds two int constants that javac inlines into the code reading them.
 */
package app.resources;

public final class IdResources {
    public static final int res7f0a0002 = 2131361794;
    public static final int res7f0a0016 = 2131361814;
}
