// Stand-in for a renamed library error helper.
package unnamed;

public class ErrorHelper {
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
