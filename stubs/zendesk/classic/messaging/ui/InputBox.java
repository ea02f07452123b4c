// Stand-in for the Zendesk support chat's message input box (a view at the bottom of the chat). There is no chat
// service here; the app only measures it to keep the message list clear of it.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InputBox extends FrameLayout {
    public InputBox(Context context) {
        super(context);
    }

    public InputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
