// Stand-in for a renamed library callback interface; AppMeasurementListener implements it.
package unnamed;

import java.util.HashSet;

public interface IdsListener {
    void onIdsUpdated(HashSet hashSet);
}
