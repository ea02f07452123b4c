/*
 * Editor-action listener whose kind picks what happens when the user presses the IME Next action
 * or Enter. Kind 0 hides the soft keyboard and clears focus from the stored field; any other kind
 * moves focus to the stored field. A matched action returns true to consume it, and anything else
 * returns false so default handling proceeds.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public final class EditTextActionListener implements TextView.OnEditorActionListener {

    public final byte kind;
    public final AppCompatEditText editText;

    public EditTextActionListener(AppCompatEditText editText, byte kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch(kind) {
            case 0:
                // event is null for plain IME actions, so it is null-checked before the key is
                // read; only ACTION_DOWN counts, so the key-up of the same Enter press returns
                // false.
                if(actionId == EditorInfo.IME_ACTION_NEXT
                        || (event != null
                                && event.getKeyCode()
                                == KeyEvent.KEYCODE_ENTER
                                && event.getAction()
                                == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm =
                            (InputMethodManager) editText
                                    .getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Without an InputMethodManager neither the keyboard nor the focus changes,
                    // yet the action is still consumed.
                    if(imm != null) {
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        editText.clearFocus();
                    }
                    return true;
                }
                return false;
            // Focus goes to the stored field, which need not be the view v that raised the action,
            // so one field can hand off to the next.
            case 1:
                if(actionId == EditorInfo.IME_ACTION_NEXT
                        || (event != null
                                && event.getKeyCode()
                                == KeyEvent.KEYCODE_ENTER
                                && event.getAction()
                                == KeyEvent.ACTION_DOWN)) {

                    if (editText != null) {
                        editText.requestFocus();
                    }
                    return true;
                }
                return false;
            // Any kind other than 0 and 1 behaves exactly like kind 1.
            default:
                if(actionId == EditorInfo.IME_ACTION_NEXT
                        || (event != null
                                && event.getKeyCode()
                                == KeyEvent.KEYCODE_ENTER
                                && event.getAction()
                                == KeyEvent.ACTION_DOWN)) {

                    if (editText != null) {
                        editText.requestFocus();
                    }
                    return true;
                }
                return false;
        }
    }
}
