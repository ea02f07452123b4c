// Stand-in for a renamed Play services / Firebase internal (MeasurementListener); only the members the code calls.
package unnamed;

import android.content.Context;

public class MeasurementListener {
    public static Object getInstance() {
        return null;
    }
    public Object context;
    public static Object instance;

    public MeasurementListener(Context context) {
        this.context = context;
    }
}
