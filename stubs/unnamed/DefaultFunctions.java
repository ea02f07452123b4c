// Stand-in for a renamed Play services / Firebase internal (DefaultFunctions); only the members the code calls.
package unnamed;

import android.content.Context;

// The flags library's default functions: KEY_FUNCTION gives the config package of a context (the
// app's package name); FALLBACK_FUNCTION answers a failed fetch by failing with its cause.
public class DefaultFunctions extends FlagConfig {
    public static final DefaultFunctions FALLBACK_FUNCTION = new DefaultFunctions((byte) 1);
    public static final DefaultFunctions KEY_FUNCTION = new DefaultFunctions((byte) 0);
    public final byte kind;

    public DefaultFunctions(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        if (kind == 0) return ((Context) input).getPackageName();
        if (input instanceof RuntimeException) throw (RuntimeException) input;
        throw new IllegalStateException("Flag configuration fetch failed", (Throwable) input);
    }
}
