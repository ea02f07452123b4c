/*
 * Passes the target, cast through Object to MaterialButton, to the static MaterialButton.a or
 * MaterialButton.b; a target of any other class throws ClassCastException.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonCornerAdapter {
    public float getCornerRadius(ButtonTarget target) {
        return MaterialButton.a((MaterialButton) (Object) target);
    }

    public void setCornerRadius(ButtonTarget target, float f) {
        MaterialButton.b((MaterialButton) (Object) target, f);
    }
}
