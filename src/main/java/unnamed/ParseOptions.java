/*
 * Holds mutable parse settings plus a char buffer and its length; the constructor starts timeStyle
 * at 8, lenient at false and position at -1, and captures the default TimeZone at creation.
 */
package unnamed;

import java.util.TimeZone;

public final class ParseOptions implements Cloneable {
    public byte timeStyle;
    public boolean lenient;
    public int position;
    public final TimeZone timeZone;
    public byte type;

    public char[] buffer;
    public int length;

    public ParseOptions() {
        super();

        this.timeStyle = 8;
        this.lenient = false;
        this.position = -1;

        this.timeZone = TimeZone.getDefault();
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone is shallow, so a copy shares the same buffer array and TimeZone with
            // the original.
            return super.clone();
        } catch (Throwable err) {
            throw rethrowUnchecked(err);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; this method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        throw (T) ex;
    }
}
