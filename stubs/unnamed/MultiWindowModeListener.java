// Stand-in for the support library's multi-window mode listener (Consumer<MultiWindowModeChangedInfo>):
// told when the activity enters or leaves multi-window mode.
package unnamed;

public interface MultiWindowModeListener {
    void accept(Object info);
}
