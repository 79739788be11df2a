package installreferrer.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder base for the service stub; it declares no members, so all transaction handling comes from
 * Binder.
 */
public class ReferrerBinder extends Binder implements IInterface {
}
