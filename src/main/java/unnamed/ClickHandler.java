package unnamed;

import android.view.View;

/**
 * Told when a press on a view ends in a click (PressFeedbackListener runs it after the release handler). The
 * options screen's handler that the shrinker gave this name too is OptionsClickHandler.
 */
public interface ClickHandler {
    void onClick(View v);
}
