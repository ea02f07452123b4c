/*
 * Holds a primary and a secondary SessionBuilder as an ItemSource, with no behavior of its own.
 */
package unnamed;

public final class DualSourcePair implements ItemSource {

    public final SessionBuilder primary;
    public final SessionBuilder secondary;

    public DualSourcePair(SessionBuilder primary, SessionBuilder secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

}
