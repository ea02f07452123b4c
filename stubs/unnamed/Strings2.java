// Stand-in for a renamed library class that DispatchTask5 uses.
package unnamed;

import java.util.concurrent.Future;

public class Strings2 {
    public static String format(String p0, Future p1) {
        return null;
    }
}
