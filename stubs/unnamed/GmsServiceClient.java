// Stand-in for Play services' client base class under another name (RemoteServiceClient, GmsClient).
package unnamed;

import android.content.Context;
import android.os.Looper;

public abstract class GmsServiceClient extends RemoteServiceClient {
    public GmsServiceClient(Context context, Looper looper, int serviceId, Object settings, Object connectionCallbacks, Object failedListener) {
        super(context, looper, serviceId, settings, connectionCallbacks, failedListener);
    }
}
