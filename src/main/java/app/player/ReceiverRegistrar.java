/*
 * Registers the app's runtime broadcast receivers against the application context. One receiver
 * handles screen and user-present events, the toolbar receiver registers through its own method,
 * and one handles the action carried by NotificationHelper's PendingIntent. Nothing here
 * unregisters them, so they stay registered for the life of the application process.
 */
package app.player;

import android.content.Intent;
import android.content.IntentFilter;

import app.constants.StringConstantsA;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;
import com.prisanex.hot.tik.ringtone.receiver.DeviceWatchReceiver;
import com.prisanex.hot.tik.ringtone.receiver.NotificationReceiver;
import com.prisanex.hot.tik.ringtone.receiver.ResidentToolbarReceiver;

public class ReceiverRegistrar {

    public static ReceiverRegistrar instance;

    public static ReceiverRegistrar getInstance() {
        if (instance == null) {
            synchronized (ReceiverRegistrar.class) {
                if (instance == null) {
                    instance = new ReceiverRegistrar();
                }
            }
        }

        return instance;
    }

    /**
     * Each call creates and registers new receiver objects, so a second call registers every
     * receiver again.
     */
    public void registerReceivers(){
        DeviceWatchReceiver deviceWatchReceiver = new DeviceWatchReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(99999);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        ApplicationBase.getInstance().registerReceiver(deviceWatchReceiver, intentFilter);

        ResidentToolbarReceiver residentToolbarReceiver = new ResidentToolbarReceiver();
        residentToolbarReceiver.register();

        NotificationReceiver receiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        // Must match the action NotificationHelper puts on its broadcast intent, so that
        // notification taps arrive at this receiver.
        filter.addAction(StringConstantsA.constantA3);
        ApplicationBase.getInstance().registerReceiver(receiver, filter);

    }
}
