// Stand-in for a renamed library internal (AesCmacKeyManager): the material text appearance's font callback base, whose two calls DrawableFontCallback and FontLoadCallback answer.
package unnamed;

import android.graphics.Typeface;

public abstract class AesCmacKeyManager {
    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean fromCache);
}
