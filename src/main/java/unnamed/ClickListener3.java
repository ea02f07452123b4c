package unnamed;

// A name the shrinker gave to several of the app's click callbacks; the classes that implement it
// keep their own click methods (onClick, handleClick, onViewClicked), which it does not declare. The
// merged handler that MultiTypeHolder2 creates with new ClickListener3(...) is another class.
public interface ClickListener3 {

    // The links' callbacks (LinkClickListener3): a legal page opened from a link, and a social page.
    default boolean openLink(android.view.View view) {
        return false;
    }

    default void openSocialPage(android.view.View view) {
    }
}
