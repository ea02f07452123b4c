// Stand-in for androidx core's font request result (FontRequestWorker.TypefaceResult): the loaded typeface, and
// result 0 when it loaded or the failure reason.
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(Typeface typeface, int result) {
        this.typeface = typeface;
        this.result = result;
    }
}
