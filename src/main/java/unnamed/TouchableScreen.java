package unnamed;

public class TouchableScreen {
    // The message's root view, which takes the swipe-to-dismiss touches.
    public android.view.View rootView;
}
