package unnamed;

/** Another name of EaseInterpolator. */
public class PulseInterpolator extends EaseInterpolator {
    public PulseInterpolator(byte kind) {
        super(kind);
    }
}
