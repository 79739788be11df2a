/*
 * Click listener that takes no action when a view is clicked.
 */
package app.ui.util;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public void onClick(View v) {
    }
}
