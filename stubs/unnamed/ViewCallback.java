// Stand-in for a renamed library class that BottomSheetController, CallbackDelegate3, MultiHandler use.
package unnamed;

public class ViewCallback extends RuntimeException {
    public ViewCallback() {
    }

    public ViewCallback(String message) {
        super(message);
    }
}
