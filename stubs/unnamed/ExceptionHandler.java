// Stand-in for a renamed library internal (ExceptionHandler); only the members the code calls.
package unnamed;

public class ExceptionHandler {

    public static void handle(Exception e) {
        throw new RuntimeException(e);
    }
}
