// Stand-in for EmojiCompat's TextView helper (EmojiTextViewHelper): keeps the text view it serves. No emoji font is
// loaded here, so the text shows as the platform draws it.
package unnamed;

import android.widget.TextView;

public final class TextViewEmojiHelper {
    public final TextView textView;

    public TextViewEmojiHelper(TextView textView) {
        this.textView = textView;
    }
}
