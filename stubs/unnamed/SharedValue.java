// Stand-in for a renamed library value shared through a context (ViewActionHandler's setEnabled attaches one and
// hangs its listener on the holder).
package unnamed;

import android.content.Context;

public class SharedValue {
    public Context context;
    public Object holder;

    public void attach(Context context) {
        this.context = context;
    }
}
