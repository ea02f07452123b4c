// Stand-in for a renamed library class that TransferProgressFragment uses.
package unnamed;

import android.widget.LinearLayout;

public class TransferButtonAnimation {
    public TransferButtonAnimation(LinearLayout p0, int p1, int p2) {
    }
}
