// Stand-in for the emoji library's spannable copy of a text, to which emoji spans are added.
package unnamed;

import android.text.SpannableStringBuilder;

public final class EmojiSpannable extends SpannableStringBuilder {
    public EmojiSpannable(CharSequence text) {
        super(text);
    }
}
