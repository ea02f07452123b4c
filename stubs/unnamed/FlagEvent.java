// Stand-in for a player event carrying one flag (kind 1: skip silence turned on or off, event 23).
package unnamed;

public final class FlagEvent {
    public final byte kind;
    public final boolean value;

    public FlagEvent(byte kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }
}
