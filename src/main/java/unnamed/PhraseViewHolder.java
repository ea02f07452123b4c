/*
 * Keeps one ImageView, the check icon, for a list row.
 */
package unnamed;

import android.widget.ImageView;

public class PhraseViewHolder {
    public ImageView checkIcon;
}
