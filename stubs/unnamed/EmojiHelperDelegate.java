// Stand-in for emoji2's text view helper internals (EmojiTextViewHelper's helper): while enabled, the view's filters hold one EmojiFilter and its transformation method is wrapped for emoji.
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.TextView;

/**
 * Keeps one emoji filter and an emoji-wrapped transformation method on the text view while
 * enabled. setEnabled applies both again, adding them when enabled and removing or unwrapping them
 * when disabled; password transformations are never wrapped.
 */
public final class EmojiHelperDelegate {
    public final TextView textView;
    public final EmojiFilter filter;
    public boolean enabled = true;

    public EmojiHelperDelegate(TextView textView) {
        this.textView = textView;
        this.filter = new EmojiFilter(textView);
    }

    public InputFilter[] applyFilters(InputFilter[] filters) {
        int index = -1;
        for (int i = 0; i < filters.length; i++) {
            if (filters[i] == filter) {
                index = i;
            }
        }
        if (!enabled) {
            if (index < 0) {
                return filters;
            }
            InputFilter[] without = new InputFilter[filters.length - 1];
            System.arraycopy(filters, 0, without, 0, index);
            System.arraycopy(filters, index + 1, without, index, filters.length - index - 1);
            return without;
        }
        if (index >= 0) {
            return filters;
        }
        InputFilter[] with = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, with, 0, filters.length);
        with[filters.length] = filter;
        return with;
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        if (!enabled) {
            return method instanceof WrappingTransformationMethod ? ((WrappingTransformationMethod) method).wrapped : method;
        }
        if (method instanceof WrappingTransformationMethod || method instanceof PasswordTransformationMethod) {
            return method;
        }
        return new WrappingTransformationMethod(method);
    }

    public void setAllCaps(boolean allCaps) {
        if (allCaps) {
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(applyFilters(textView.getFilters()));
    }
}
