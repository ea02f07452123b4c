/*
 * Wraps another TransformationMethod, which may be null. Text is first passed through it and then,
 * while EmojiProcessor reports load state 1, through EmojiProcessor's process over its full
 * length. Focus changes are forwarded to the wrapped method alone.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class WrappingTransformationMethod implements TransformationMethod {
    public final TransformationMethod wrapped;

    public WrappingTransformationMethod(TransformationMethod transformationMethod) {
        wrapped = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In the layout editor the text comes back untouched, skipping the wrapped method as well.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = wrapped;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // The wrapped result is only post-processed while the processor's state is 1
        return (charSequence == null || EmojiProcessor.get().getLoadState() != 1) ? charSequence : EmojiProcessor.get()
                .process(charSequence, 0, charSequence.length());
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = wrapped;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
