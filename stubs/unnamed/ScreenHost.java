// Stand-in for the in-app messaging binding wrapper (BindingWrapper): the inflated message view and the view that
// takes the touches.
package unnamed;

import android.view.View;

public abstract class ScreenHost {
    public abstract View getView();

    public abstract View getTouchTarget();
}
