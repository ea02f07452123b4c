/*
 * Holds a session's settings, clock and configuration callback, and only those three constructor
 * arguments are stored. sessionId is a random UUID that stays the same for every instance in one
 * class load.
 */
package unnamed;

import java.util.UUID;

public final class SessionInfo {

    public static final String sessionId = UUID.randomUUID().toString();

    static {
        new Arguments("", "", false, null);
    }

    public final Settings2 settings;
    public final Clock clock;
    public final Callback2 callback;

    public SessionInfo(Settings2 settings, Config config, EventListener3 eventListener, Environment2 environment, Clock clock, Callback2 configCallback, boolean disableRemote) {
        this.settings = settings;
        this.clock = clock;
        this.callback = configCallback;
    }

}
