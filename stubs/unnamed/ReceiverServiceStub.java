// Stand-in for the binder stub of the Facebook app's receiver service.
package unnamed;

import android.os.IBinder;

public final class ReceiverServiceStub {
    public static final String DESCRIPTOR = "com.facebook.ppml.receiver.IReceiverService";

    public static ReceiverServiceApi asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        return new ReceiverServiceProxy(binder);
    }
}
