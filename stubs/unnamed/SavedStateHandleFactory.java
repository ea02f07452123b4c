// Stand-in for a renamed Play services / Firebase internal (SavedStateHandleFactory); only the members the code calls.
package unnamed;

import android.os.Bundle;

public class SavedStateHandleFactory {
    public static Object createHandle(Bundle a0, Bundle a1) {
        return null;
    }
}
