// Stand-in for a renamed library class that SqliteSchemaHelper uses.
package unnamed;

import java.util.ArrayList;

public class PerformanceData {
    public ArrayList stateItems;

    public ArrayList pendingItems;
}
