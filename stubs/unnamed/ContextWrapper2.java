// Stand-in for a merged renamed class chosen by kind (the billing client's pending purchases params, kind 16, and
// other library parameter objects that their users only pass on); the Context form wraps an application context.
package unnamed;

import android.content.Context;

public class ContextWrapper2 implements BitmapPool {
    public static final ContextWrapper2 INSTANCE = new ContextWrapper2((byte) 0);

    public final byte kind;
    public final Context context;

    public ContextWrapper2(byte kind) {
        this.kind = kind;
        this.context = null;
    }

    public ContextWrapper2(Context context) {
        this.kind = 1;
        this.context = context;
    }
}
