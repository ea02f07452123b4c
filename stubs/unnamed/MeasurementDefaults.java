// Stand-in for the analytics SDK's list of measurement flags with their defaults (none are set here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementDefaults {
    public static final List flags = new ArrayList();
    public static final List values = flags;
}
