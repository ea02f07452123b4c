// Stand-in for Lottie's root composition layer as the async progress update sets it: its progress (0..1).
package unnamed;

public class RootLayer {
    public float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
