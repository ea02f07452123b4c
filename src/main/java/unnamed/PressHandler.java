package unnamed;

import android.view.View;

/** A press that only gives feedback: the dashboard's level container for courses of types 2 and 50. */
public final class PressHandler implements ClickHandler {
    public final byte kind;

    public PressHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
    }
}
