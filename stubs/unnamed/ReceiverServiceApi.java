// Stand-in for the Facebook app's receiver service interface (events handed to the installed app).
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface ReceiverServiceApi {
    int sendEvents(Bundle events) throws RemoteException;
}
