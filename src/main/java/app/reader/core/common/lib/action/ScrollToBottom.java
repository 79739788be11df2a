package app.reader.core.common.lib.action;

import com.prisanex.hot.tik.ringtone.UI.RedDataAct;

// Hands the screen's items to its adapter and scrolls to the last one.
public class ScrollToBottom implements Runnable {
    public final RedDataAct activity;

    public ScrollToBottom(RedDataAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adapter.items = activity.items;
        activity.adapter.notifyDataSetChanged();
        activity.recyclerView.scrollToPosition(activity.items.size() - 1);
    }
}
