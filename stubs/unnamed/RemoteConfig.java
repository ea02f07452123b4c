// Stand-in for Firebase Remote Config: the active values (by key), the fetched values waiting to be activated, and
// the defaults. No config server is reachable here, so a fetch fails and the values stay the defaults; a missing key
// reads as "".
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RemoteConfig {
    public Map<String, String> activeConfig = new HashMap<>();
    public Map<String, String> pendingConfig = new HashMap<>();
    public final Map<String, String> defaults = new HashMap<>();
    // Runs the config's background steps (the settings update) one after another.
    public java.util.concurrent.Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor();
    // The settings the next fetch keeps to (minimum interval between fetches).
    public RemoteConfigSettings settings;
    public Reporter listener;
    // The rollouts subscription handler (subscribers in holder, the active rollouts in source, its executor in cache).
    public SyncCoordinator coordinator;

    // Told how long each config step took.
    public interface Reporter {
        void report(EventType type, TimedEvent event);
    }

    // Fetches and activates all values.
    public Task<Boolean> getAllStringsAsync() {
        return Tasks.forException(new IOException("The remote config server is not reachable"));
    }

    public String getValue(String key) {
        String value = activeConfig.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : "";
    }

    // Told whether the app went to the background (the shrunk setter's name says enabled); real-time config updates
    // wait while it is.
    public volatile boolean background;

    public void setEnabled(boolean background) {
        this.background = background;
    }
}
