// Stand-in for ML Kit's logged session parameters (elapsed time, item lists and status).
package unnamed;

import java.util.List;

public final class SessionParams {
    public long elapsed;
    public List primaryItems;
    public List secondaryItems;
    public List extraItems;
    public int status;
    // The same builder when it gathers the three option sets and two ids of a config holder (ConfigHolder6).
    public Object primaryConfig;
    public Object primaryId;
    public Object secondaryConfig;
    public Object tertiaryConfig;
    public Object tertiaryId;
    // The same builder when it gathers a session's snapshot (SessionSnapshot): its source, start, state, config
    // and end.
    public Object source;
    public Object timestamp;
    public Object state;
    public Object config;
    public Object endTime;
}
