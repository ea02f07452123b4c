// Stand-in for the libraries' I/O error helper: raise throws an IOException with the message
// (without a throws clause at the caller, as the shrunk code expects).
package unnamed;

import java.io.IOException;

public final class IoErrors {
    private IoErrors() {
    }

    public static void raise(String message) {
        IoErrors.<RuntimeException>sneakyThrow(new IOException(message));
    }

    @SuppressWarnings("unchecked")
    static <E extends Throwable> void sneakyThrow(Throwable t) throws E {
        throw (E) t;
    }
}
