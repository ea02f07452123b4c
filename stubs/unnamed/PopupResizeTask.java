// Stand-in for the renamed task that resizes a list popup to its content (the popup is shown again to re-measure).
package unnamed;

public class PopupResizeTask implements Runnable {
    public final ListPopup owner;

    public PopupResizeTask(ListPopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.popupWindow != null && owner.popupWindow.isShowing() && owner.popupWindow.getContentView() != null) {
            owner.popupWindow.update();
        }
    }
}
