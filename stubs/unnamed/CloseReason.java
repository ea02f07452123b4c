// Stand-in for a renamed library close reason: its code.
package unnamed;

public class CloseReason {
    public final int code;

    public CloseReason(int code) {
        this.code = code;
    }
}
