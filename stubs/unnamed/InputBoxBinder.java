// Stand-in for the Zendesk support chat's input box binder (the class that hands the chat's input state to its
// InputBox). There is no chat service here: it holds only the context whose strings the binding reads.
package unnamed;

import android.content.Context;

public class InputBoxBinder {
    public final Context context;

    public InputBoxBinder(Context context) {
        this.context = context;
    }
}
