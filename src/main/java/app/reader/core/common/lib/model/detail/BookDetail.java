/*
 * Book detail record; isCompleted just reports the completed field, which is false until set.
 */
package app.reader.core.common.lib.model.detail;

public class BookDetail {
    public String title = "";
    public String description = "";
    public boolean completed;

    public boolean isCompleted() {
        return completed;
    }
}
