// Stand-in for a renamed library class that TaskRunnable4 uses.
package unnamed;

import android.util.Size;

public class t77 {
    public void c() {
    }

    public Object i;

    public Size b;
}
