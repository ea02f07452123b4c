// Stand-in for the renamed outcome of a camera operation: a value, or an error with its kind.
package unnamed;

public class Outcome {
    public final Object value;
    public final CameraError error;
    public final int kind;

    public Outcome(Object value, CameraError error, int kind) {
        this.value = value;
        this.error = error;
        this.kind = kind;
    }
}
