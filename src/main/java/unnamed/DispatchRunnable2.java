/*
 * Runnable that carries a target object, two ints and a kind byte, and on run does one of four
 * things chosen by kind: updates a frame on an AlphaMovieView, applies a native language change
 * through a LanguageMenuFragment, resizes a RecyclerView's bottom padding to an InputBox height,
 * or fades and recolors an AnimatedView. The class of target must match kind, because each branch
 * casts it, and the two ints mean something different in every branch.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.classic.messaging.ui.InputBox;

public final class DispatchRunnable2 implements Runnable {

    /**
     * Per kind this is a frame value (0), a flag selector (1), a scroll origin (2) or a start
     * color (any other kind).
     */
    public final int firstValue;
    /**
     * 0, 1 and 2 have their own branches; every other value runs the AnimatedView branch.
     */
    public final byte kind;

    /**
     * Its class is fixed by kind: AlphaMovieView, MultiListener, ChatViewHolder or
     * RulesClickListener. A mismatch throws ClassCastException in run.
     */
    public final Object target;

    /**
     * Per kind this is a frame value (0), a native language code (1), a scroll target (2) or an
     * end color (any other kind).
     */
    public final int secondValue;

    public DispatchRunnable2(final Object target, final int firstValue,
                             final int secondValue, final byte kind) {
        this.kind = kind;
        this.target = target;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        final int second = this.secondValue;
        final int first = this.firstValue;

        switch (kind) {
            case 0:
                ((AlphaMovieView) target).updateFrame(first, second);
                break;

            case 1:
                // All the fragment, adapter and list state is reached through the holder's
                // AnimationCallback2 value.
                final MultiTypeHolder holder = (MultiTypeHolder) ((MultiListener) target).target;

                // A first of 1, 2 or 3 sets hasRestored, hasInitialized or hasSelection. Any other
                // value applies the change only if one of those flags was already true.
                if (first == 2) {
                    ((LanguageMenuFragment) ((AnimationCallback2) holder.value).fragment).hasInitialized = true;
                }

                if (first == 3) {
                    ((LanguageMenuFragment) ((AnimationCallback2) holder.value).fragment).hasSelection = true;
                }

                if (first == 1) {
                    ((LanguageMenuFragment) ((AnimationCallback2) holder.value).fragment).hasRestored = true;
                }

                if (((LanguageMenuFragment) ((AnimationCallback2) holder.value).fragment).hasInitialized
                        || ((LanguageMenuFragment) ((AnimationCallback2) holder.value).fragment).hasSelection
                        || ((LanguageMenuFragment) ((AnimationCallback2) holder.value).fragment).hasRestored) {
                    ((LanguageMenuFragment) ((AnimationCallback2) holder.value).fragment).languageChanged = true;
                    // The code in second is saved. The language list is then reloaded and the
                    // adapter notified, so the list shows the new selection.
                    AppPreferences.setNativeLanguageCodeAndSync(((LanguageMenuFragment) ((AnimationCallback2) holder.value).fragment).getContext(), second);
                    ((LanguageMenuFragment) ((AnimationCallback2) holder.value).fragment).languages.clear();
                    ((LanguageMenuFragment) ((AnimationCallback2) holder.value).fragment).languages.addAll(LanguageMenuFragment.loadLanguages(((LanguageMenuFragment) ((AnimationCallback2) holder.value).fragment).getContext()));
                    ((OptionsAdapter) ((AnimationCallback2) holder.value).adapter).notifyDataSetChanged();

                    // Scrolls to the first item marked selected and stops there. If no item is
                    // marked, nothing scrolls.
                    for (int i = 0; i < ((LanguageMenuFragment) ((AnimationCallback2) holder.value).fragment).languages.size(); i++) {
                        if (((StoreItemModel) ((LanguageMenuFragment) ((AnimationCallback2) holder.value).fragment).languages.get(i)).selected) {
                            ((RecyclerView) ((AnimationCallback2) holder.value).recyclerView).scrollToPosition(i);
                            break;
                        }
                    }
                    ((LanguageMenuFragment) ((AnimationCallback2) holder.value).fragment).hasInitialized = false;
                    ((LanguageMenuFragment) ((AnimationCallback2) holder.value).fragment).hasSelection = false;
                    ((LanguageMenuFragment) ((AnimationCallback2) holder.value).fragment).hasRestored = false;
                    ((LanguageMenuFragment) ((AnimationCallback2) holder.value).fragment).restartApp();
                }
                break;

            case 2:

                final ProtoWriter writer = ((ChatViewHolder) target).writer;
                final int paddingLeft = ((RecyclerView) writer.target).getPaddingLeft();
                final int paddingRight = ((RecyclerView) writer.target).getPaddingRight();
                final int paddingTop = ((RecyclerView) writer.target).getPaddingTop();
                final int height = ((InputBox) ((ChatViewHolder) target).inputBox).getHeight();

                // The padding and scroll change only when the input box height differs from the
                // current bottom padding. This keeps repeated runs from scrolling again.
                if (height != ((RecyclerView) writer.target).getPaddingBottom()) {
                    ((RecyclerView) writer.target).setPadding(paddingLeft, paddingTop, paddingRight, height);
                    ((RecyclerView) writer.target).scrollBy(0, first - second);
                }
                break;

            default:
                // first and second serve as the start and end text colors, and the content fades
                // from 0.358 to 1.0.
                final AnimatedView animatedView = (AnimatedView) ((RulesClickListener) target).target;
                AppUtils.fadeView(animatedView.contentView, 0.358f, 1.0f);
                AppUtils.animateTextColor(animatedView.textView, first, second);
                break;
        }
    }
}
