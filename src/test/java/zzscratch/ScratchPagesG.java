package zzscratch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.CollectItem;
import app.data.entity.CollectUser;
import app.data.query.CollectItemQuery;
import app.data.query.CollectUserQuery;

import com.google.android.material.tabs.TabLayout;
import com.prisanex.hot.tik.ringtone.UI.SettingsAct;
import com.prisanex.hot.tik.ringtone.UI.page.SettingsPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import popular.ringtones.android.i.phone.ringtone2022.R;

@RunWith(RobolectricTestRunner.class)
public class ScratchPagesG {
    @Test
    public void pages() {
        CollectItem d = new CollectItem(); d.setName("a_b"); d.setDataId(5); CollectItemQuery.discardCollectItem(d);
        CollectUser u = new CollectUser(); u.setName("c_d"); u.setDataId(6); CollectUserQuery.discardCollectUser(u);
        SettingsAct host = Robolectric.buildActivity(SettingsAct.class).setup().get();
        SettingsPage page = new SettingsPage();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View root = page.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = root.findViewById(R.id.l5);
        System.out.println("tabs " + tabs.getTabCount() + " " + tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        RecyclerView down = host.findViewById(R.id.ey);
        System.out.println("down " + (down == null ? null : down.getAdapter().getItemCount()));
        page.meViewpager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView love = host.findViewById(R.id.kd);
        System.out.println("love " + (love == null ? null : love.getAdapter().getItemCount()));
    }
}
