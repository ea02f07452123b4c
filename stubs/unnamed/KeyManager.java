// Stand-in for a renamed library internal (KeyManager); only the members the code calls.
package unnamed;

import android.content.Context;

public class KeyManager {
    public Object applyScale(Context a0, int a1, float a2) {
        return null;
    }
}
