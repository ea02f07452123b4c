/*
 * Base handler with do-nothing defaults: events are ignored, tags are empty and priority is zero,
 * for subclasses to override.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public abstract class AbstractRewardHandler {
  public static final Tracker DEFAULT_TRACKER = new Tracker();

  public void onEvent(DispatchHolder tracker, LogfmtWriter writer) {}

  public Set getTags() {
    return Collections.EMPTY_SET;
  }

  public int getPriority() {
    return 0;
  }
}
