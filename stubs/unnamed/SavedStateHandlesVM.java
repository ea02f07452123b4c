// Stand-in for a renamed Play services / Firebase internal (SavedStateHandlesVM); only the members the code calls.
package unnamed;

import java.util.LinkedHashMap;

public class SavedStateHandlesVM {
    public LinkedHashMap handles;
}
