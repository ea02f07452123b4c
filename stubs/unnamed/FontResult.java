// Stand-in for the support library's font fetch result (FontsContractCompat.FontInfo): the font file's uri and result.
package unnamed;

import android.net.Uri;

public class FontResult {
    public final Uri uri;
    // 0 OK, anything else a failure
    public final int resultCode;

    public FontResult(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
