/*
 * Handles editor actions in one of two roles, chosen by the constructor. In role 0, Done passes
 * the trimmed text to a submit callback reached through a DialogController. In role 1, Next or
 * Enter moves focus to the first field if it is visible, and otherwise to the second.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final byte mode;
    public final EditText firstField;
    /**
     * Holds a DialogController in role 0 and an AppCompatEditText in role 1, so it is cast
     * according to mode.
     */
    public final Object secondField;

    public EditorActionHandler(DialogController c, EditText b) {
        this.mode = (byte) 0;
        this.secondField = c;
        this.firstField = b;
    }

    public EditorActionHandler(AppCompatEditText appCompatEditText, AppCompatEditText appCompatEditText2) {
        this.mode = (byte) 1;
        this.firstField = appCompatEditText;
        this.secondField = appCompatEditText2;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The callback is reached through two fields that may each be null. If either
                    // is null, the action does nothing.
                    ListenerSlot submitHolder = (ListenerSlot) ((DialogController) this.secondField).extra;
                    if (submitHolder != null) {
                        TextSubmitCallback callback = (TextSubmitCallback) submitHolder.listener;
                        if (callback != null) {
                            callback.onSubmit(this.firstField.getText().toString().trim());
                        }
                    }
                }
                // Always returns false, so the action is never reported as consumed, even after a
                // submit.
                return false;
            default:
                AppCompatEditText appCompatEditText = (AppCompatEditText) this.firstField;
                boolean handled = false;
                // keyEvent is null for plain IME actions. Enter counts only on key down, so the
                // matching key up does not move focus a second time.
                if (actionId == EditorInfo.IME_ACTION_NEXT || keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (appCompatEditText != null && appCompatEditText.getVisibility() == View.VISIBLE) {
                        appCompatEditText.requestFocus();
                    } else {
                        AppCompatEditText appCompatEditText2 = (AppCompatEditText) this.secondField;
                        if (appCompatEditText2 != null) {
                            appCompatEditText2.requestFocus();
                        }
                    }
                    handled = true;
                }
                // True only when focus was moved.
                return handled;
        }
    }
}
