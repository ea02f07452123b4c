// The app's tutorials fragment under its shrunk name, as the tutorial refresh redraws it: u(view) shows the categories
// again.
package unnamed;

import android.view.View;

public class dx7 extends HostFragment {
    public View shownIn;

    public void u(View view) {
        shownIn = view;
    }
}
