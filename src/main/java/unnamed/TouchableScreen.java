package unnamed;

/** An in-app message screen whose root view takes the swipe-to-dismiss touches. */
public abstract class TouchableScreen extends ScreenHost {
    // The message's root view, which takes the swipe-to-dismiss touches.
    public android.view.View rootView;
}
