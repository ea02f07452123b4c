/*
 * Adds nothing to FormTextWatcher; fragment, view and kind are forwarded unchanged.
 */
package unnamed;

import android.view.View;

/** Another name of FormTextWatcher. */
public class EmailTextWatcher extends FormTextWatcher {
    public EmailTextWatcher(Object fragment, View view, byte kind) {
        super(fragment, view, kind);
    }
}
