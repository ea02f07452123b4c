// Stand-in for the emoji library's input connection: it wraps the edit text's editor connection.
// No emoji spans are added here, so there is nothing to keep whole and every call passes through.
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public final class ZeroInputConnection extends InputConnectionWrapper {
    public final EditText editText;

    public ZeroInputConnection(EditorInfo editorInfo, InputConnection target, EditText editText) {
        super(target, false);
        this.editText = editText;
    }
}
