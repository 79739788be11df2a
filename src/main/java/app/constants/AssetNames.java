/*
 * One asset file name, catalog.json, kept as a shared constant.
 */
package app.constants;

public class AssetNames {
    public static final String CATALOG_FILE = "catalog.json";
}
