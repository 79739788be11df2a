package installreferrer.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder base for the service stub: the binder is its own interface; the stub handles the
 * transactions.
 */
public class ReferrerBinder extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
