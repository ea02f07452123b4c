// Stand-in for the codeless events' view text reader (renamed): the text a matched view shows.
package unnamed;

import android.view.View;
import android.widget.TextView;

public class TextExtractor {
    public static String extract(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text != null ? text.toString() : "";
        }
        return "";
    }
}
