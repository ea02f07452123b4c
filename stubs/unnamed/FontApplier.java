// Stand-in for material's text appearance: puts a loaded typeface on a text paint.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public class FontApplier {
    public void updateTextPaint(Context context, TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);
    }
}
