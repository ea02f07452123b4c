/*
 * Runtime exception whose byte code changes its behaviour. Codes 20 and 2 skip stack-trace
 * capture, code 1 replaces the message with a fixed heading, and the parsing constructor uses code
 * 13. The static helpers build code-20 errors whose message shows the offending part of a source
 * string in brackets, with a few characters of context.
 */
package unnamed;

public class RegexException extends RuntimeException {

    public RegexException(String message, byte code) {
        super(message);
        this.code = code;
    }

    public RegexException(String reason, String expression) {
        super(QueryBuilder.concat("error parsing regexp: ", reason, ": `", expression, "`"));
        this.code = 13;
    }

    public RegexException(byte code) {
        super();
        this.code = code;
    }

    public RegexException(String message, Throwable cause, byte code) {
        super(message, cause);
        this.code = code;
    }

    public RegexException(Throwable cause, byte code) {
        super(cause);
        this.code = code;
    }

    public final byte code;

    @Override
    public final java.lang.Throwable fillInStackTrace() {
        // For codes 20 and 2 the method returns without recording a stack trace.
        switch (code) {
            case 20:
                synchronized (this) {
                    return this;
                }
            case 2:
                synchronized (this) {
                    return this;
                }
            default:
                return super.fillInStackTrace();
        }
    }

    @Override
    public final String getMessage() {
        switch (code) {
            case 1:
                return "Chain of Causes for CompositeException In Order Received =>";
            default:
                return super.getMessage();
        }
    }

    public static RegexException createError(String message, int index, int endIndex, String source) {
        return new RegexException(formatContext(message, index, endIndex, source), (byte) 20);
    }

    /**
     * Marks the single character at index.
     */
    public static RegexException createErrorAtIndex(int index, String message, String source) {
        return new RegexException(formatContext(message, index, index + 1, source), (byte) 20);
    }

    /**
     * A negative endIndex means up to the end of source. Context on either side is cut to 5
     * characters plus "..." only when that side has more than 8. For source "abcdefghijklmnopqrst"
     * with start 10 and end 11, the part after the prefix is "...fghij[k]lmnop...".
     */
    public static String formatContext(String message, int startIndex, int endIndex, String source) {
        if (endIndex < 0) {
            endIndex = source.length();
        }
        StringBuilder sb = FragmentTransactionFactory.startBuilder(message, ": ");
        if (startIndex > 8) {
            sb.append("...");
            sb.append(source, startIndex - 5, startIndex);
        } else {
            sb.append(source, 0, startIndex);
        }
        sb.append('[');
        sb.append(source.substring(startIndex, endIndex));
        sb.append(']');
        if (source.length() - endIndex > 8) {
            sb.append(source, endIndex, endIndex + 5);
            sb.append("...");
        } else {
            sb.append(source, endIndex, source.length());
        }
        return sb.toString();
    }

}
