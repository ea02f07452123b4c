// Stand-in for material's text field icon holder (the start and end icon views) that ContentDescriptionUpdater reads.
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public class IconLayout {
    public CheckableImageButton primaryIcon;
    public CheckableImageButton secondaryIcon;
}
