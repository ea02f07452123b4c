package unnamed;

/** Another name of EaseInterpolator. */
public class CustomInterpolator extends EaseInterpolator {
    public CustomInterpolator(byte kind) {
        super(kind);
    }
}
