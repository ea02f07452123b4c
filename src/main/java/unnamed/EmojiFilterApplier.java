/*
 * When onInitialized is called, reprocesses a TextView's whole text through EmojiProcessor, but
 * only while the given EmojiFilter is still among the view's input filters and the view is
 * attached to a window. View and filter are held weakly, so the callback does nothing once either
 * has been collected. A changed result replaces the view's text, and the selection is restored on
 * it.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class EmojiFilterApplier extends InitCallback {

    public final WeakReference<TextView> viewRef;
    public final WeakReference<EmojiFilter> filterRef;

    public EmojiFilterApplier(TextView view, EmojiFilter filter) {
        viewRef = new WeakReference<>(view);
        filterRef = new WeakReference<>(filter);
    }

    @Override
    public void onInitialized() {
        final TextView view = viewRef.get();
        final EmojiFilter filter = filterRef.get();
        if (filter == null || view == null) {
            return;
        }

        final InputFilter[] viewFilters = view.getFilters();
        if (viewFilters == null) return;

        // Check to see if filter is still attached
        for (int i = 0, len = viewFilters.length; i < len; i++) {
            if (viewFilters[i] == filter) {
                if (!view.isAttachedToWindow()) {
                    return;
                }

                final CharSequence text = view.getText();
                final EmojiProcessor processor = EmojiProcessor.getInstance();
                final CharSequence newText = processor.process(text, 0, text == null ? 0 : text.length());
                // Reference comparison, so setText runs only when process returned a different
                // object.
                if (text != newText) {
                    // Selection bounds are read from newText before setText, with -1 meaning no
                    // bound; the branches below restore whichever bounds are non-negative, and a
                    // lone start or end becomes a collapsed cursor.
                    final int selStart = Selection.getSelectionStart(newText);
                    final int selEnd = Selection.getSelectionEnd(newText);
                    view.setText(newText);
                    if (newText instanceof Spannable) {
                        final Spannable newSpannableText = (Spannable) newText;
                        if (selStart >= 0) {
                            if (selEnd >= 0) {
                                Selection.setSelection(newSpannableText, selStart, selEnd);
                            } else {
                                Selection.setSelection(newSpannableText, selStart);
                            }
                        } else if (selEnd >= 0) {
                            Selection.setSelection(newSpannableText, selEnd);
                        }
                    }
                }
                break;
            }
        }
    }
}
