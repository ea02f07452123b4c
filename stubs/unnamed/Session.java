// Stand-in for the renamed measurement session whose state decides whether an event may be sent.
package unnamed;

/**
 * Plain flag holder: each getter returns its public field, false until assigned.
 */
public class Session {
    public static class Settings {
        public boolean enabled;
        public boolean ready;

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isReady() {
            return ready;
        }
    }

    public boolean initialized;
    public boolean configured;
    public boolean verified;
    public boolean fresh;
    public final Settings settings = new Settings();

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isConfigured() {
        return configured;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isFresh() {
        return fresh;
    }

    public Settings getSettings() {
        return settings;
    }
}
