// Stand-in for the analytics SDK's view-text reader (renamed): the text a TextView shows, never null.
package unnamed;

import android.widget.TextView;

public final class ViewTexts {
    private ViewTexts() {
    }

    public static String getText(TextView textView) {
        CharSequence text = textView.getText();
        return text == null ? "" : text.toString();
    }
}
