package unnamed;

public final class SessionCache {

    /**
     * Volatile, so a newly published instance is seen by other threads without locking.
     */
    public static volatile SessionCache INSTANCE;

    public String token;

    public long lastUpdated;

    public long expiryTime;

    public boolean enabled;

    public String sessionKey;

    public String userId;

    public boolean valid;

    /**
     * Returns the cached token, or null while collection is not active.
     */
    public final String getToken() {
        return (NewSessionNotifier.active.get() && AutoCollectionGate.isEnabled()) ? token : null;
    }

}
