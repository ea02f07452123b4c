// Stand-in for emoji2's EmojiTextWatcher: the text watcher of an emoji-aware EditText. With no emoji
// data loaded (this app ships none) it leaves the text as typed.
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class TextWatcherBinder implements TextWatcher {
    public final EditText handler;
    public InitCallback initCallback;
    public boolean enabled = true;

    public TextWatcherBinder(EditText editText) {
        this.handler = editText;
    }

    /** Reprocesses the edit text's emojis once the emoji data has loaded (load state 1). */
    public static void processText(EditText editText, int loadState) {
        if (loadState == 1 && editText != null && editText.isAttachedToWindow()) {
            editText.setText(editText.getText());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
