/*
 * String-to-string map kept sorted by key, used for request headers and params.
 */
package app.network;

import java.util.TreeMap;

public class ParamsMap extends TreeMap<String, String> {
}
