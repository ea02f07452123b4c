package unnamed;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * The onboarding offer details list's row listener: the day price and the course name that the
 * screen put into the row texts are shown in bold there.
 */
public final class OfferDetailsHighlighter {
    public final OnboardingOfferFragment3 fragment;
    public final String price;
    public final String courseName;
    public final byte kind;

    public OfferDetailsHighlighter(OnboardingOfferFragment3 fragment, String price, String courseName, byte kind) {
        this.fragment = fragment;
        this.price = price;
        this.courseName = courseName;
        this.kind = kind;
    }

    public final CharSequence highlight(String text) {
        if (text == null) {
            return "";
        }
        SpannableString styled = new SpannableString(text);
        bold(styled, text, price);
        bold(styled, text, courseName);
        return styled;
    }

    private static void bold(SpannableString styled, String text, String part) {
        if (part == null || part.isEmpty()) {
            return;
        }
        int start = text.indexOf(part);
        if (start >= 0) {
            styled.setSpan(new StyleSpan(Typeface.BOLD), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
