package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/** Text helpers: joining parts, HTML text, pixels to dp. */
public final class TextHelper {
    /** Appends the parts to the builder and returns its text. */
    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The two texts joined with a space. */
    public static String join(String first, String second) {
        return first + " " + second;
    }

    public static Spanned fromHtml(String text) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }

    public static int pxToDp(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
