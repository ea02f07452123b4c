// A shrunk app utility: e(context, step) keeps the step a screen reached, for its readers.
package unnamed;

import android.content.Context;

public final class ep {
    public static int step;

    public static void e(Context context, int value) {
        step = value;
    }
}
