// Stand-in for a renamed library class that ActionTask2 uses.
package unnamed;

import java.util.WeakHashMap;

public class ViewCompatState {
    public static WeakHashMap viewMap;
}
