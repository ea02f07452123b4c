/*
 * Holds one public, mutable view field and no other state.
 */
package unnamed;

import android.view.View;

public class TabsHolder {
    public View contentView;
}
