// Stand-in for Zendesk messaging's typing indicator view that ViewDrawableTint posts its loaded drawable to.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.view.View;

public class TypingIndicatorView extends View {
    public TypingIndicatorView(Context context) {
        super(context);
    }
}
