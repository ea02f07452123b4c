// Stand-in for a renamed Play services / Firebase internal (MutableCreationExtras); only the members the code calls.
package unnamed;

import java.util.LinkedHashMap;

public class MutableCreationExtras {
    public LinkedHashMap map;
}
