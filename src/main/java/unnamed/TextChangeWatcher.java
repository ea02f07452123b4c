/*
 * Watches the report comment and changes only the submit button's state after each edit. The other
 * two callbacks are empty, and the fragment and kind are kept but never read.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** The comment box of the illustration report: the submit button is enabled only while it has text. */
public final class TextChangeWatcher implements TextWatcher {
    public final ReportIllustrationFragment fragment;
    public final View submit;
    public final byte kind;

    public TextChangeWatcher(ReportIllustrationFragment fragment, View submit, byte kind) {
        this.fragment = fragment;
        this.submit = submit;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Whitespace-only text counts as empty, so a comment of "   " trims to length 0 and
        // disables the button.
        boolean hasText = s.toString().trim().length() > 0;
        submit.setEnabled(hasText);
        // A disabled button is drawn at 60% opacity, and an enabled one goes back to full.
        submit.setAlpha(hasText ? 1f : 0.6f);
    }
}
