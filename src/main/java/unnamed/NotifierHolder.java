/*
 * An option click listener that keeps nothing from its constructor and never consumes a click.
 */
package unnamed;

import android.view.View;

public class NotifierHolder implements OnOptionClickListener {
    public NotifierHolder(MultiTypeAdapter2 p0, OptionItem2 p1, byte p2) {
    }

    @Override
    public boolean onOptionClick(View view) {
        return false;
    }
}
