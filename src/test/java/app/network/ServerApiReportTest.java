/*
 * Checks that InputDialog, shown for id 101, logs a report under the FlurryAgent tag only once its
 * second text field is filled, and that it closes after sending.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import app.dialog.InputDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import popular.ringtones.android.i.phone.ringtone2022.R;

@RunWith(RobolectricTestRunner.class)
public class ServerApiReportTest {

    /**
     * Collects the messages logged under the FlurryAgent tag that start with "report ", which
     * leaves out any other logging under that tag.
     */
    private static List<String> reports() {
        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
            if (item.msg.startsWith("report ")) reports.add(item.msg);
        }
        return reports;
    }

    @Test
    public void reportFromTheInputDialogIsSentThroughLogEvent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InputDialog dialog = new InputDialog(activity);
        dialog.showFor(101L);
        ((EditText) dialog.findViewById(R.id.ep)).setText("Wrong name");

        // Without a contact nothing is sent and the dialog stays open.
        dialog.findViewById(R.id.cj).performClick();
        assertTrue(reports().isEmpty());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.eq)).setText("me@example.com");
        dialog.findViewById(R.id.cj).performClick();
        // The content joins the id and the two entered texts with "##", in that order.
        assertEquals(List.of("report {content=101##Wrong name##me@example.com}"), reports());
        assertFalse(dialog.isShowing());
    }
}
