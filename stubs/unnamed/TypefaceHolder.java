// Stand-in for the material library's collapsing text helper as a font callback sees it: the typeface
// its text draws with and the view redrawn when that changes.
package unnamed;

import android.graphics.Typeface;
import android.view.View;

public class TypefaceHolder {
    public Typeface typeface;
    public View view;

    // True when the typeface changed, so the text must be measured again.
    public boolean applyTypeface(Typeface newTypeface) {
        if (newTypeface == null || newTypeface.equals(this.typeface)) {
            return false;
        }
        this.typeface = newTypeface;
        return true;
    }

    public void refresh(boolean force) {
        if (this.view != null) {
            if (force || this.view.getHeight() > 0) {
                this.view.requestLayout();
            }
            this.view.invalidate();
        }
    }
}
