/*
 * Declares a single factory, fromThrowable, which returns null for any throwable.
 */
package unnamed;

public class ProcessResult {
    public static ProcessResult fromThrowable(Throwable p0) {
        return null;
    }
}
