/*
 * Abstract event with a timestamp, whose withPayload yields an Event2 carrying an extra
 * serializable value.
 */
package unnamed;

import java.io.Serializable;

public abstract class Event2 {
    public abstract long getTimestamp();

    public abstract Event2 withPayload(Serializable extra);
}
