// Stand-in for the transition library's transition values (renamed TransitionValues): the view and the values captured for it.
package unnamed;

import android.view.View;
import java.util.HashMap;
import java.util.Map;

public class TransitionRef {
    public final Map values = new HashMap();
    public View view;
}
