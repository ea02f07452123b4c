// Stand-in for the transition library's Scene under a renamed name (SceneHelper): the root a scene is shown in and
// the view it puts there.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class SceneRoot {
    public ViewGroup root;
    public View view;
}
