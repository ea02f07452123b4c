package unnamed;

import java.util.Map;

/**
 * Declares getMap abstract again, so every concrete subclass must supply its own map.
 */
public abstract class AbstractMapProvider
        implements MapProvider {
    public abstract Map getMap();
}
