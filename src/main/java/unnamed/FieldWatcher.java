/*
 * Construction hands the fragment, view and kind unchanged to FormTextWatcher's constructor.
 */
package unnamed;

import android.view.View;

/** Another name of FormTextWatcher. */
public class FieldWatcher extends FormTextWatcher {
    public FieldWatcher(Object fragment, View view, byte kind) {
        super(fragment, view, kind);
    }
}
