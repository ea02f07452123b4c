// Stand-in for a renamed view callback that handles a click on an option and tells whether it consumed it.
package unnamed;

import android.view.View;

public interface OptionHandler {
    boolean handleClick(View view);
}
