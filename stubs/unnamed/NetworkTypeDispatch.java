// Stand-in for a renamed library class that ActionTask2 uses.
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NetworkTypeDispatch {
    public WeakReference listenerRef;

    public Object typeSource;
}
