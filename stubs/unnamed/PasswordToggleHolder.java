// Stand-in for the material text field's password end icon: the toggle button that shows or hides the password.
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class PasswordToggleHolder {
    public final CheckableImageButton toggleButton;

    public PasswordToggleHolder(CheckableImageButton toggleButton) {
        this.toggleButton = toggleButton;
    }
}
