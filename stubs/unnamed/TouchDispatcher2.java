// Stand-in for AppCompat's cascading menu popup internals (the shrunk code reads its private fields): the handler of
// the sub-menu hover delays and the menus that are showing, outermost first.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class TouchDispatcher2 {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<TouchRecord> records = new ArrayList<>();
}
