/*
 * Endpoint lookup that checks a shared override map under its lock before answering, falling back
 * to a fixed default when no override is found.
 */
package unnamed;

public abstract class EndpointOverrides {
    public static final ObjectMap endpointOverrides = new ObjectMap(0);
    public static final ObjectMap fallbackOverrides = new ObjectMap(0);

    public static String getRelyingPartyEndpoint(String key) {
        synchronized (endpointOverrides) {
            // A non-null entry for the key throws ClassCastException instead of being returned.
            if (endpointOverrides.get(key) != null) {
                throw new ClassCastException();
            }
        }
        // The default is returned after the lock is released.
        return "https://www.googleapis.com/identitytoolkit/v3/relyingparty";
    }

    /**
     * Never returns normally: either the override check throws, or the method ends in
     * IllegalStateException.
     */
    public static void getEmulatorWidgetEndpoint(String key) {
        synchronized (endpointOverrides) {
            if (endpointOverrides.get(key) != null) {
                throw new ClassCastException();
            }
        }
        throw new IllegalStateException("Tried to get the emulator widget endpoint, but no emulator endpoint overrides found.");
    }
}
