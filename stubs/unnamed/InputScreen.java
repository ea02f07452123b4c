// Stand-in for material's text field end-icon delegate that TouchExplorationListener updates: the input field and its container.
package unnamed;

import android.view.View;
import android.widget.TextView;

public class InputScreen {
    public TextView inputField;
    public View inputContainer;
}
