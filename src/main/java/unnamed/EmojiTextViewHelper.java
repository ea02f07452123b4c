/*
 * Forwards TextView input filters, transformation methods and flag changes to an
 * EmojiHelperDelegate, but only once EmojiProcessor.instance is set; until then filters and
 * transformation methods are returned unchanged. isAllCaps reports helper.enabled, and
 * setSingleLine writes that same flag, directly while no processor exists and through setEnabled
 * after one does.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewHelper extends TextViewDelegate {
    public final EmojiHelperDelegate helper;

    public EmojiTextViewHelper(TextView textView) {
        this.helper = new EmojiHelperDelegate(textView);
    }

    @Override
    public final InputFilter[] applyFilters(InputFilter[] filters) {
        return !(EmojiProcessor.instance != null) ? filters : helper.applyFilters(filters);
    }

    @Override
    public final boolean isAllCaps() {
        return this.helper.enabled;
    }

    @Override
    public final void setAllCaps(boolean enabled) {
        if (!(EmojiProcessor.instance != null)) {
            return;
        }
        this.helper.setAllCaps(enabled);
    }

    @Override
    public final void setSingleLine(boolean singleLine) {
        if (!(EmojiProcessor.instance != null)) {
            this.helper.enabled = singleLine;
        } else {
            this.helper.setEnabled(singleLine);
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return !(EmojiProcessor.instance != null) ? transformationMethod : helper.wrapTransformationMethod(transformationMethod);
    }
}
