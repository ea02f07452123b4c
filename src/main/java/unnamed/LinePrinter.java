/*
 * Prints a line to a wrapped PrintStream or PrintWriter, chosen by a kind byte fixed at
 * construction.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class LinePrinter extends AuthTaskBase {

    public final byte kind;
    public final Object target;

    /**
     * The target must match the kind, or printLine fails with a ClassCastException on the cast.
     */
    public LinePrinter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void printLine(String line) {
        byte currentKind = kind;
        // kind 0 wraps a PrintStream, any other value a PrintWriter
        if (currentKind != 0) {
            ((PrintWriter) target).println(line);
        } else {
            ((PrintStream) target).println(line);
        }
    }
}
