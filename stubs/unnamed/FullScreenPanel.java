// Stand-in for the video panel that TaggedDelegate3's full-screen listener acts on: its controls hide in full
// screen when hidesControls is set.
package unnamed;

import android.view.View;

public class FullScreenPanel {
    public boolean hidesControls;
    public View controls;
}
