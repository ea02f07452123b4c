// Stand-in for the progress host's animation settings: how long the progress animation runs, the
// animator that plays it, and whether it has started or still waits for its first layout.
package unnamed;

public final class ProgressAnimationConfig {
    public long duration;
    public ProgressAnimator animator;
    public boolean started;
    public boolean pending;
}
