/*
 * Serializable, so an ArrayList of these can travel as an Intent extra.
 */
package app.reader.core.common.lib.model;

import java.io.Serializable;

public class BookItem implements Serializable {
    public String id = "";
    public String coverUrl = "";
}
