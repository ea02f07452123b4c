// Stand-in for emoji2's input filter (EmojiInputFilter): text typed into the view goes through the emoji processor once its data is loaded.
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EmojiFilter implements InputFilter {
    public final TextView textView;

    public EmojiFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (textView.isInEditMode() || EmojiProcessor.instance == null || EmojiProcessor.get().getLoadState() != 1) {
            return source;
        }
        CharSequence text = (start == 0 && end == source.length()) ? source : source.subSequence(start, end);
        return EmojiProcessor.get().process(text, 0, text.length());
    }
}
