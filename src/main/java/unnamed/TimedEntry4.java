/*
 * An EntryBase subclass that adds a mutable long duration field.
 */
package unnamed;

public final class TimedEntry4 extends EntryBase {
   public long duration;
}
