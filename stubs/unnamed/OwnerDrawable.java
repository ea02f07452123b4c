// Stand-in for material's chip drawable as TextMeasure's owner: a drawable that TextMeasure's font callback redraws.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class OwnerDrawable extends Drawable implements TextOwnerDelegate {
}
