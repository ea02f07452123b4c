// Stand-in for a renamed listener of a view's show, hide, pause and close.
package unnamed;

public interface LifecycleListener {
    void onShow();

    void onHide();

    void onPause();

    void onClose();
}
