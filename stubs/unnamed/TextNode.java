// Stand-in for the codeless events' matched view (renamed): a view that a path rule found, read for its text.
package unnamed;

import android.view.View;

public class TextNode {
    public final View view;

    public TextNode(View view) {
        this.view = view;
    }

    // The matched view whose text becomes the parameter's value (null when it is gone).
    public View getText() {
        return view;
    }
}
