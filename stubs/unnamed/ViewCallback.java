// Stand-in for a renamed library class that BottomSheetController, CallbackDelegate3, MultiHandler use.
package unnamed;

public interface ViewCallback {
}
