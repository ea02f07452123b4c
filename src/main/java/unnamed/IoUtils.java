package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public abstract class IoUtils {
    // Closes the closeable; when a cause is given, a failure while closing is reported with it instead of thrown
    public static final void closeAndSuppress(
        Closeable closeable,
        Throwable cause) {
        try {
            if (closeable != null) {
                // With no cause, a close failure propagates unchanged through rethrow, checked
                // exceptions included.
                if (cause == null) {
                    closeable.close();
                }
                else {
                    try {
                        closeable.close();
                    }
                    catch (Throwable closeError) {
                        ErrorReporter.report(cause, closeError);
                    }
                }
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * Writes entries as "key : value", joined by a comma, a newline and two spaces; an empty
     * iterator appends nothing. Keys a, b with values 1, 2 give "a : 1,\n  b : 2".
     */
    public static final void appendMapEntries(StringBuilder sb, Iterator it, ValueFormatter formatter) throws IOException {
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            sb.append(formatter.format(entry.getKey()));
            sb.append(" : ");
            sb.append(formatter.format(entry.getValue()));
            while (it.hasNext()) {
                sb.append(",\n  ");
                entry = (Map.Entry) it.next();
                sb.append(formatter.format(entry.getKey()));
                sb.append(" : ");
                sb.append(formatter.format(entry.getValue()));
            }
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so any throwable escapes; the RuntimeException return type lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }

    /** Closes the closeable, ignoring a null one and any failure while closing. */
    public static final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Closes the closeable; a failure while closing is logged with the message. */
    public static final void closeQuietly(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                android.util.Log.e("IoUtils", message, e);
            }
        }
    }
}
