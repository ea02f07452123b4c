/*
 * An immutable bundle of a java.util.logging Level, a raw Set and a DispatchHolder, each stored
 * exactly as passed to the constructor.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogConfig2 {
    public final Level level;
    public final Set handlers;
    public final DispatchHolder formatter;

    public LogConfig2(Level level, Set set, DispatchHolder dispatchHolder) {
        this.level = level;
        this.handlers = set;
        this.formatter = dispatchHolder;
    }
}
