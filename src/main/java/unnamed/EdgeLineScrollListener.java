/*
 * Adds no behaviour; its constructor passes both line views and the kind unchanged.
 */
package unnamed;

import android.view.View;

/** Another name of LineScrollListener. */
public class EdgeLineScrollListener extends LineScrollListener {
    public EdgeLineScrollListener(View topLine, View bottomLine, byte kind) {
        super(topLine, bottomLine, kind);
    }
}
