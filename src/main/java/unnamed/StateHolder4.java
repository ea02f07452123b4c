/*
 * Holds a DeferrableBase source with an initialized flag and a PrefsHelper listener, which start
 * as false and null.
 */
package unnamed;

public final class StateHolder4 {
    public final DeferrableBase source;

    public boolean initialized;
    public PrefsHelper listener = null;

    public StateHolder4(DeferrableBase source) {
        this.source = source;
    }
}
