/*
 * Adds no behaviour; the constructor hands all three arguments to LayoutWatcher unchanged.
 */
package unnamed;

import android.view.View;

/** Another name of LayoutWatcher. */
public class ContentLayoutListener extends LayoutWatcher {
    public ContentLayoutListener(Object fragment, View rootView, byte kind) {
        super(fragment, rootView, kind);
    }
}
