// Stand-in for the lifecycle library's view model as its store clears it (androidx ViewModel): its tagged values and
// closeables are closed, it is marked cleared, and its onCleared hook (onReleased) runs.
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public class StoredViewModel {
    public final HashMap values = new HashMap();
    public final LinkedHashSet closeables = new LinkedHashSet();
    public volatile boolean closed;

    public static void closeQuietly(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException ignored) {
                // A value that fails to close is dropped with the model all the same.
            }
        }
    }

    public void onReleased() {
    }
}
