package unnamed;

import android.view.View;

/** A game's hint bubble: its view and whether it shows (MultiActionHandler kind 8 hides it on a long press). */
public class HintController {
    public View hintView;
    public boolean hintVisible;
}
