/*
 * Holds a context and a byte mode, with no behaviour of its own.
 */
package unnamed;

import android.content.Context;

public class ReportDetailAdapter {
    public Context context;

    public byte mode;
}
