/*
 * Holds a single int constant that javac inlines into each reader.
 */
package app.resources;

public final class MipmapResources {
    public static final int res7f0e0000 = 2131623936;
}
