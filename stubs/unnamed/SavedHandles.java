// Stand-in for the lifecycle library's SavedStateHandlesVM under the name the handles provider gives it: the saved
// state handles of one owner by key.
package unnamed;

import java.util.LinkedHashMap;

public class SavedHandles extends StoreModel {
    public final LinkedHashMap handles = new LinkedHashMap();
}
