// Stand-in for ExoPlayer's network type observer dispatch: the listener (weakly) and the observer it asks.
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NetworkTypeDispatch {
    public WeakReference listenerRef;

    public NetworkTypeSource typeSource;
}
