// Stand-in for the support library's typeface maker: the typeface of the first fetched font file.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

public class TypefaceFactory {
    public static Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        if (fonts.length == 0 || fonts[0].uri == null || fonts[0].uri.getPath() == null) {
            return null;
        }
        return Typeface.create(Typeface.createFromFile(new File(fonts[0].uri.getPath())), style);
    }
}
