// Stand-in for the Zendesk support chat's message input box (a view at the bottom of the chat). There is no chat
// service here; the app only measures it to keep the message list clear of it.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class InputBox extends FrameLayout {
    public InputBox(Context context) {
        super(context);
    }

    public InputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The hint, input type and attachments listener that the chat's binding sets; the stand-in shows no text field.
    public CharSequence hint;
    public int inputType;
    public View.OnClickListener attachmentsIndicatorClickListener;

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setAttachmentsIndicatorClickListener(View.OnClickListener listener) {
        this.attachmentsIndicatorClickListener = listener;
    }
}
