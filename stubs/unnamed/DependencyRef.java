// Stand-in for a renamed Play services / Firebase internal (DependencyRef); only the members the code calls.
package unnamed;

import android.content.Context;

public class DependencyRef {
    public static void required(Class<Context> a0) {
    }
}
