/*
 * Builder that sets the mode on its ModeMessage, calling c() before the write.
 */
package unnamed;

public final class ModeController extends LiteMessageBuilder {
    public final void setLevel(int power_mode) {
        c();
        ((ModeMessage) this.b).setMode(power_mode);
    }

    public ModeController(MessageBase message) {
        super(message);
    }
}
