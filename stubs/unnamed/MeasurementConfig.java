// Stand-in for the measurement library's flag registry: the flag keys read so far.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MeasurementConfig {
    public static final List KEYS = new CopyOnWriteArrayList();
}
