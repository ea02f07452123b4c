// Stand-in for a renamed screen part that several merged callbacks drive: a message line and whether the part is
// shown; refresh shows the message line as the state says.
package unnamed;

import android.view.View;
import android.widget.TextView;

public class KeyboardShower {
    public TextView messageView;
    public boolean shown;

    public void show() {
        setShown(true);
    }

    public void setShown(boolean shown) {
        this.shown = shown;
        refresh();
    }

    public void refresh() {
        if (messageView != null) {
            messageView.setVisibility(shown || messageView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
