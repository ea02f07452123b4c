// Stand-in for the support library's view animator listener adapter as the shrunk toolbar wrapper extends it: the
// animation's start (onShow), end and cancel, each doing nothing unless a subclass overrides it.
package unnamed;

public abstract class AnimatorVisibilityListener {
    public void onShow() {
    }

    public void onEnd() {
    }

    public void onCancel() {
    }
}
