// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

import android.view.View;

public class PhonemeLineHolder {
    public Object divider;

    public View background;

    public View button;

    public Object phonemeText;

    public PhonemeLineHolder(View p0) {
    }
}
