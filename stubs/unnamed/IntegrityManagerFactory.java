// Stand-in for a renamed Play services / Firebase internal (IntegrityManagerFactory); only the members the code calls.
package unnamed;

import android.content.Context;

public class IntegrityManagerFactory {
    public static void create(Context a0) {
    }
}
