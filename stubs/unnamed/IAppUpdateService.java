// Stand-in for the Play in-app updates service interface (binder calls to the Play Store app).
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface IAppUpdateService {
    void requestAppUpdate(String packageName, Bundle bundle, ErrorCodeResponseCallback callback) throws RemoteException;

    void requestUpdateInfo(String packageName, Bundle bundle, UpdateInfoCallback callback) throws RemoteException;
}
