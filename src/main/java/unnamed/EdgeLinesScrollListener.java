/*
 * Only a constructor, which forwards the top and bottom views and kind to LineScrollListener.
 */
package unnamed;

import android.view.View;

/** Another name of LineScrollListener. */
public class EdgeLinesScrollListener extends LineScrollListener {
    public EdgeLinesScrollListener(View topLine, View bottomLine, byte kind) {
        super(topLine, bottomLine, kind);
    }
}
