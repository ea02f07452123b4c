// Stand-in for a two-argument consumer (a renamed BiConsumer) whose implementations report errors;
// its static helpers stand in for CameraX's SessionConfig.defaultEmptySessionConfig and a rethrow.
package unnamed;

public interface ErrorHandler {
    // Implementations override one of the two; each names the same call.
    default void accept(Object first, Object second) {
        handle(first, second);
    }

    default void handle(Object first, Object second) {
        accept(first, second);
    }

    static CaptureSessionConfig createDefault() {
        return new CaptureSessionConfig();
    }

    // Throws the error unchanged, also when it is checked.
    static void rethrow(Throwable error) {
        ErrorHandler.<RuntimeException>throwAs(error);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void throwAs(Throwable error) throws E {
        throw (E) error;
    }
}
