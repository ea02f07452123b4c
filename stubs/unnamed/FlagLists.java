// Stand-in for the measurement library's flag list class; loading it loads the flag key list.
package unnamed;

import java.util.List;

public final class FlagLists {
    public static final List<String> list = MeasurementFlagKeys.all;
}
