// Stand-in for another shrunk name of the Play services binder stub: checked calls go to the
// three-argument onTransact that subclasses write.
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseBinderStub extends BinderStub {

    public BaseBinderStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return onTransact(code, data, reply);
    }

    public boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }
}
