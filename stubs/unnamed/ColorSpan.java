// Stand-in for a foreground colour span whose colour can change after it is set (used to fade letters in).
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ColorSpan extends CharacterStyle implements UpdateAppearance {
    public int color;

    public ColorSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
    }
}
