// Stand-in for a renamed listener of a sheet's header icon and footer button.
package unnamed;

public interface TransitionListener2 {
    default void onHeaderIconClicked() {
    }

    default void onFooterButtonClicked() {
    }
}
