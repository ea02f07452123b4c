// Stand-in for the renamed tutorials fragment that the tutorial refresh redraws: u(view) shows the categories
// again.
package unnamed;

import android.view.View;

public class dx7 extends HostFragment {
    public View shownIn;

    public void u(View view) {
        shownIn = view;
    }
}
