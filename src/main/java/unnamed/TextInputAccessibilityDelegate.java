/*
 * Describes a Material TextInputLayout's field to accessibility services. After the wrapped
 * delegate sets its defaults, the node's text, hint, error, max length and traversal order are
 * filled in. These come from the layout's current text, hint, helper text, placeholder, error and
 * counter. The end icon delegate has the last word on both node info and populated events.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.inputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityBridge bridge) {
        AccessibilityNodeInfo accessibilityNodeInfo = bridge.info;
        // The original delegate fills the node first so the settings below override its values.
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        TextInputLayout textInputLayout = this.inputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text;
        if (editText != null) {
            text = editText.getText();
        } else {
            text = null;
        }
        CharSequence hint = textInputLayout.getHint();
        CharSequence helperText = textInputLayout.getHelperText();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hint);
        boolean hintCollapsed = textInputLayout.hintCollapsed;
        boolean errorEmpty = TextUtils.isEmpty(error);
        // An error is reported when either the error text or the counter overflow description is
        // non-empty; the error text wins when both are.
        boolean showError = !(errorEmpty && TextUtils.isEmpty(counterOverflowDescription));
        String hintText;
        if (!hintEmpty) {
            hintText = hint.toString();
        } else {
            hintText = "";
        }
        if (!TextUtils.isEmpty(helperText)) {
            IndicatorViewController indicator = textInputLayout.indicatorViewController;
            // helper text is only announced while it is shown under the field
            if (indicator.captionDisplayed == 2 && indicator.helperTextView != null && !TextUtils.isEmpty(indicator.helperText)) {
                // For example, hint "Email" with shown helper "Work address" gives "Email, Work
                // address"; with no hint the helper text is used alone.
                if (TextUtils.isEmpty(hintText)) {
                    hintText = helperText.toString();
                } else {
                    hintText = hintText + ", " + helperText;
                }
            }
        }
        StartCompoundLayout startLayout = textInputLayout.startLayout;
        View prefixView = startLayout.prefixTextView;
        // A visible prefix labels the field and is read before it;
        // otherwise the start icon is read first.
        if (prefixView.getVisibility() == View.VISIBLE) {
            accessibilityNodeInfo.setLabelFor(prefixView);
            accessibilityNodeInfo.setTraversalAfter(prefixView);
        } else {
            accessibilityNodeInfo.setTraversalAfter(startLayout.startIconView);
        }
        // Typed text is read if present; otherwise the hint text, with the placeholder appended
        // while the hint is expanded, e.g. "Amount, 0.00"; otherwise the placeholder alone.
        if (!textEmpty) {
            accessibilityNodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            accessibilityNodeInfo.setText(hintText);
            if (!hintCollapsed && placeholderText != null) {
                accessibilityNodeInfo.setText(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            accessibilityNodeInfo.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            accessibilityNodeInfo.setHintText(hintText);
            // The hint counts as what is shown only while the field is empty.
            accessibilityNodeInfo.setShowingHintText(textEmpty);
        }
        // The limit is exposed only when the text is exactly at it: with a counter maximum of 10,
        // a length of 10 reports 10 and a length of 7 reports -1, meaning no limit.
        accessibilityNodeInfo.setMaxTextLength(text == null || text.length() != counterMaxLength ? -1 : counterMaxLength);
        if (showError) {
            accessibilityNodeInfo.setError(!errorEmpty ? error : counterOverflowDescription);
        }
        textInputLayout.endLayout.getEndIconDelegate().onInitializeAccessibilityNodeInfo(bridge);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        this.inputLayout.endLayout.getEndIconDelegate().onPopulateAccessibilityEvent(accessibilityEvent);
    }
}
