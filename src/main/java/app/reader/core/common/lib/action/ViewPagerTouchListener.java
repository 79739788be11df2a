package app.reader.core.common.lib.action;

import android.view.MotionEvent;
import android.view.View;

import com.prisanex.hot.tik.ringtone.UI.RedDetaAct;

// Hands touches on the area around the pager to the pager, so the side pages can be swiped.
public class ViewPagerTouchListener implements View.OnTouchListener {
    public final RedDetaAct activity;

    public ViewPagerTouchListener(RedDetaAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.viewPager.dispatchTouchEvent(event);
    }
}
