package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Kind 1: the invite dialog's name field; the next button is enabled (and fully opaque) only while the
 * trimmed name is not empty.
 */
public class InviteTextWatcher implements TextWatcher {
    public final EditText editText;
    public final View nextButton;
    public final byte kind;

    public InviteTextWatcher(EditText editText, View nextButton, byte kind) {
        this.editText = editText;
        this.nextButton = nextButton;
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
        boolean filled = s.toString().trim().length() > 0;
        nextButton.setEnabled(filled);
        nextButton.setAlpha(filled ? 1.0F : 0.5F);
    }
}
