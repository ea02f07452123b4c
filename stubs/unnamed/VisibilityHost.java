// Stand-in for appcompat's toolbar wrapper (ToolbarWidgetWrapper): the toolbar with its display options,
// title and window callbacks, for the toolbar action bar.
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class VisibilityHost {
    public final Toolbar toolbar;
    public CharSequence title;
    public boolean titleSet;
    // 4 home as up, 8 show title, 16 custom view; the toolbar starts with its title shown
    public int displayOptions;
    public Window.Callback callback;
    public WindowCallback windowCallback;
    public boolean menuVisible;

    public VisibilityHost(Toolbar toolbar, boolean defaultUp) {
        this.toolbar = toolbar;
        this.view = toolbar;
        this.title = toolbar.getTitle();
        this.titleSet = title != null;
        this.displayOptions = 8 | (defaultUp ? 4 : 0);
    }

    public void setDisplayOptions(int options) {
        int changed = displayOptions ^ options;
        displayOptions = options;
        if ((changed & 8) != 0) toolbar.setTitle((options & 8) != 0 ? title : null);
        if ((changed & 4) != 0 && (options & 4) == 0) toolbar.setNavigationIcon(null);
    }

    // The view that the wrapper shows and hides (its toolbar), as VisibilityToggler reads it.
    public final View view;
}
