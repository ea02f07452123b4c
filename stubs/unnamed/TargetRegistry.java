// Stand-in for the Firestore sync engine's target bookkeeping: query views by query, queries by target id,
// and limbo resolutions by target id.
package unnamed;

import java.util.HashMap;

public class TargetRegistry {
    public final HashMap viewsByQuery = new HashMap();
    public final HashMap queriesByTarget = new HashMap();
    public final HashMap resolutionsByTarget = new HashMap();
}
