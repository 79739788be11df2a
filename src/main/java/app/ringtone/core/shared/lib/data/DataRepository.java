/*
 * Lazily created singleton holding one list of HistoryItem.
 */
package app.ringtone.core.shared.lib.data;

import app.ringtone.core.shared.lib.model.entity.HistoryItem;

import java.util.ArrayList;
import java.util.List;

// The reading history, newest first.
public class DataRepository {
    public static DataRepository instance;
    public List<HistoryItem> history = new ArrayList<>();

    public static synchronized DataRepository instance() {
        if (instance == null) {
            instance = new DataRepository();
        }
        return instance;
    }

    /**
     * Returns the live list, not a copy, so a caller that adds or removes items changes the shared
     * history.
     */
    public List<HistoryItem> getHistory() {
        return history;
    }
}
