// Stand-in for the media player's control view (renamed) as its playback speed list reads it: the popup the list is
// shown in, and the speed chosen.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class ContextProvider extends FrameLayout {
    public PopupWindow dialog;
    public float playbackSpeed = 1.0f;
    // The player the controls drive (null while none is set).
    public PlayerHandle player;
    // The controls' layout manager: which buttons of the bar are shown.
    public final ButtonLayout attach = new ButtonLayout();

    public static final class ButtonLayout {
        public final java.util.ArrayList<android.view.View> shownButtons = new java.util.ArrayList<>();

        public void attachView(android.view.View button, boolean show) {
            button.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
            if (show && !shownButtons.contains(button)) {
                shownButtons.add(button);
            } else if (!show) {
                shownButtons.remove(button);
            }
        }
    }

    public ContextProvider(Context context) {
        super(context);
        dialog = new PopupWindow(context);
    }

    // updateAll: the controls are drawn again for the player's current state.
    public void refresh() {
        invalidate();
    }

    // The speed the list's row stands for becomes the player's speed.
    public static void setValue(ContextProvider view, float speed) {
        view.playbackSpeed = speed;
    }

    // The subtitle button and what it shows while subtitles are on or off.
    public android.widget.ImageView subtitleButton;
    public android.graphics.drawable.Drawable subtitleOnDrawable, subtitleOffDrawable;
    public String subtitleOnDescription, subtitleOffDescription;
}
