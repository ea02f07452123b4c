// Stand-in for a renamed library class that PendingRequestHolder uses.
package unnamed;

public class ServiceInitializer {
    public static void checkInitialized() {
    }
}
