// Stand-in for the camera pipeline's key/value pair (a typed key with its value).
package unnamed;

public class FormulaUtils3 {
    public final FrameInfoKey key;
    public final FrameInfoAdapter value;

    public FormulaUtils3(FrameInfoKey key, FrameInfoAdapter value) {
        this.key = key;
        this.value = value;
    }
}
