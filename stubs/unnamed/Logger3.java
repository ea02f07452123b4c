// Stand-in for a renamed library internal (Logger3); only the members the code calls.
package unnamed;

public class Logger3 {
    public static void error(String a0) {
    }
    public static void reportError(Throwable a0) {
    }
}
