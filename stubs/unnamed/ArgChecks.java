// Stand-in for the shrunk argument check of the libraries (database queries, job specs): throws.
package unnamed;

public final class ArgChecks {

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
