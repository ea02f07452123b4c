// Stand-in for the libraries' shrunk throw helpers: an illegal state, and a caught exception
// rethrown unchecked.
package unnamed;

public final class ExceptionHelper {

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void propagate(Throwable error) {
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        if (error instanceof Error) {
            throw (Error) error;
        }
        throw new RuntimeException(error);
    }

    public static void handle(Exception error) {
        propagate(error);
    }
}
