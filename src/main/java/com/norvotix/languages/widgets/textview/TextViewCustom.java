/*
 * Text view that reads its text and four integer style indices from XML, shows the text parsed as
 * HTML and sets its pixel size from a dimension picked by a size tier, scaled by a font-size
 * setting. The indices are kept in fields, so refresh and setNewTextSize reapply the same styling
 * later. When a font-family index is set, a second tier gives a minimum size, which is passed with
 * the current size, gravity and line spacing to lp.a.
 */
package com.norvotix.languages.widgets.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import unnamed.AppResources;
import unnamed.AppSettings;
import unnamed.TextHelper;
import unnamed.lp;

public class TextViewCustom extends AppCompatTextView{

    //size positions
    private final int sizeTierA = 1;
    private final int sizeTierB = 2;
    private final int sizeTierC = 1;
    private final int sizeTierD = 2;
    private final int sizeTierE = 3;
    private final int sizeTierF = 4;
    private final int sizeTierG = 5;
    private final int sizeTierH = 6;
    private final int sizeTierI = 7;
    private final int sizeTierJ = 8;
    private final int sizeTierK = 9;
    private final int sizeTierL = 10;
    private final int sizeTierM = 11;
    private final int sizeTierN = 12;
    private final int sizeTierO = 13;

    /**
     * getDimensionForTier maps tier 0 and tiers 1 through 13 to dimension resources; tier 0 and
     * tier 12 map to the same one.
     */
    private final int sizeTierDefault = 0;

    //attr
    private int textSizeIndex;
    private int fontFamilyIndex;
    private int gravityIndex;
    private int lineSpacingIndex;


    public TextViewCustom(Context context) {
        super(context);
        loadAttributes(context, null, 0);
    }

    public TextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
    }

    public TextViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start,
                              final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    /**
     * Index 3 defaults to tier 7 and index 2 to 0, which applyTextSize treats as no font-family
     * tier. The last argument of obtainStyledAttributes is the default style resource, used when
     * neither the XML nor defStyleAttr sets a value.
     */
    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.TextViewCustom, defStyleAttr, 2131820553);
        String textValue = a.getString(1);
        textSizeIndex = a.getInt(3, 7);
        fontFamilyIndex = a.getInt(2, 0);
        gravityIndex = a.getInt(0, 1);
        lineSpacingIndex = a.getInt(4, 1);
        // The values are copied into fields before recycling, because the TypedArray must not be
        // read afterwards and refresh needs them later.
        a.recycle();

        // A missing text attribute yields null, which setTextHtml ignores, so the view keeps
        // whatever text it already has.
        setTextHtml(textValue);
        applyTextSize(0, textSizeIndex, fontFamilyIndex, gravityIndex, lineSpacingIndex);

    }

    //method for HTML text string parsing
    public void setTextHtml(String text) {
        if (text != null) {
            setText(TextHelper.fromHtml(text));
        }
    }

    //refresh text styles
    public final void refresh() {
        // Passing 0 makes applyTextSize fall back to the stored size tier, so this also drops any
        // size given to setNewTextSize, which is not stored.
        applyTextSize(0, textSizeIndex, fontFamilyIndex, gravityIndex, lineSpacingIndex);
    }

    //method to set NEW TEXT SIZE (for Dynamic TextView's)
    public void setNewTextSize(float ic) {
        // A positive ic is taken as the base size in pixels before the font-size factor is
        // applied; zero or less falls back to the tier.
        applyTextSize(ic, textSizeIndex, fontFamilyIndex, gravityIndex, lineSpacingIndex);
    }

    private void applyTextSize(float ic, int textSize, int fontFamily, int gravity, int lineSpacing) {
        float itc = getFontSize();

        // The negated test sends zero, negatives and NaN to the tier dimension.
        if (!(ic > 0)) ic = getDimensionForTier(textSize);

        // Example: a tier dimension of 30px in font-size mode 2 becomes 30 * 1.2 = 36px.
        ic = ic * itc;

        setTextSize(TypedValue.COMPLEX_UNIT_PX, ic);

        if (fontFamily != 0) {
            // Both sizes are truncated to whole pixels and converted to dp before they are
            // compared; for example, a minimum of 12dp against a current size of 10dp raises the
            // current size to 14dp.
            int order = TextHelper.pxToDp((int) getDimensionForTier(fontFamily));
            int input = TextHelper.pxToDp((int) ic);

            // the maximum size must stay above the minimum one
            if (input <= order) input = order + 2;

            lp.a(this, order, input, gravity, lineSpacing);
        }
    }

    private float getFontSize() {
        // Mode 2 enlarges text by 20%; mode 1 and any other value keep the base size.
        switch (AppSettings.getFontSizeMode(getContext())) {
            case 2:
                return 1.2f;

            case 1:
            default:
                return 1f;
        }
    }

    //method to set NEW DIMENSION WITH TIER --- handle for all textView sizes from xml file
    private float getDimensionForTier(int tier) {
        // Unknown tiers fall back to the same resource as tier 7, which is also the size tier used
        // when the XML sets none.
        switch (tier) {
            case sizeTierDefault:
                return getResources().getDimensionPixelSize(2131165474);

            case sizeTierC:
                return getResources().getDimensionPixelSize(2131165270);

            case sizeTierD:
                return getResources().getDimensionPixelSize(2131165271);

            case sizeTierE:
                return getResources().getDimensionPixelSize(2131165272);

            case sizeTierF:
                return getResources().getDimensionPixelSize(2131165269);

            case sizeTierG:
                return getResources().getDimensionPixelSize(2131165374);

            case sizeTierH:
                return getResources().getDimensionPixelSize(2131165379);

            case sizeTierI:
                return getResources().getDimensionPixelSize(2131165429);

            case sizeTierJ:
                return getResources().getDimensionPixelSize(2131165470);

            case sizeTierK:
                return getResources().getDimensionPixelSize(2131165471);

            case sizeTierL:
                return getResources().getDimensionPixelSize(2131165472);

            case sizeTierM:
                return getResources().getDimensionPixelSize(2131165473);

            case sizeTierN:
                return getResources().getDimensionPixelSize(2131165474);

            case sizeTierO:
                return getResources().getDimensionPixelSize(2131165375);

            default:
                return getResources().getDimensionPixelSize(2131165429);
        }
    }
}
