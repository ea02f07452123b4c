/*
 * A MenuBuilder subclass that only passes its Context to the superclass.
 */
package unnamed;

import android.content.Context;

public class PanelAdapter extends MenuBuilder {
    public PanelAdapter(Context context) {
        super(context);
    }
}
