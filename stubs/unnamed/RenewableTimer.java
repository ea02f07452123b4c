// Stand-in for the in-app messaging display's renewable timer (FIAM's RenewableTimer): the countdown it runs now, or
// null; starting a new one or cancelling clears the old.
package unnamed;

public final class RenewableTimer {
    public final byte kind;
    public Object timer;

    public RenewableTimer(byte kind) {
        this.kind = kind;
    }
}
