/*
 * Abstract base that gives subclasses a mutable timestamp field.
 */
package unnamed;

public abstract class TimedEntry5 {
    public long timestamp;
}
