/*
 * Runnable that, when run, removes a given child view from a given parent, so the removal can be
 * posted to a handler and run later.
 */
package app.ui.util;

import android.view.View;
import android.view.ViewGroup;

public final class RemoveViewRunnable implements Runnable {
    public final ViewGroup parent;
    public final View child;

    public RemoveViewRunnable(ViewGroup parent, View child) {
        this.parent = parent;
        this.child = child;
    }

    public void run() {
        // Both references are fixed at construction, so running this again targets the same child.
        this.parent.removeView(this.child);
    }
}
