/*
 * Only afterTextChanged does anything. It reads the Editable it is given, not editText, and sets
 * the button's alpha on every edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/** The rename dialog's confirm button looks active (full alpha) only while the name field holds text. */
public final class ButtonStateTextWatcher implements TextWatcher {
    public final EditText editText;
    public final View button;
    public final byte kind;

    public ButtonStateTextWatcher(EditText editText, View button, byte kind) {
        this.editText = editText;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means a whitespace-only name counts as empty (alpha 0.7). Only the alpha
        // changes, not the button's enabled state.
        button.setAlpha(s.toString().trim().isEmpty() ? 0.7f : 1.0f);
    }
}
