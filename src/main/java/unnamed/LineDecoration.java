/*
 * Subclass of LineScrollListener that adds no behaviour of its own.
 */
package unnamed;

import android.view.View;

/** Another name of LineScrollListener. */
public class LineDecoration extends LineScrollListener {
    public LineDecoration(View topLine, View bottomLine, byte kind) {
        super(topLine, bottomLine, kind);
    }
}
