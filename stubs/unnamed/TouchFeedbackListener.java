// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

public class TouchFeedbackListener {
    public TouchFeedbackListener(byte p0) {
    }
}
