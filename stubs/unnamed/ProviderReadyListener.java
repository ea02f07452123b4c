// Stand-in for a renamed library class that TaggedDelegate4 uses.
package unnamed;

public class ProviderReadyListener extends RuntimeException {
    public ProviderReadyListener() {
    }

    public ProviderReadyListener(String message) {
        super(message);
    }
}
