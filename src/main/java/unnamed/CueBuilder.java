/*
 * Collects cue settings in public mutable fields and turns them into a TextState in build(), which
 * fills unset fields from textAlignment, maps alignment codes to Layout.Alignment and clamps size
 * to the room left by position and anchor. -Float.MAX_VALUE and Integer.MIN_VALUE serve as "unset"
 * markers and are compared exactly.
 */
package unnamed;

import android.text.Layout;

public final class CueBuilder {

    public CharSequence text;
    public long startTime = 0;
    public long endTime = 0;
    public byte textAlignment = 2;
    public float line = -Float.MAX_VALUE;
    public boolean lineIsFraction = false;
    public int lineAnchor = 0;
    public float position = -Float.MAX_VALUE;
    public int positionAnchor = Integer.MIN_VALUE;
    public float size = 1;
    public int verticalType = Integer.MIN_VALUE;

    /**
     * Build and return the {@link TextState}.
     *
     * <p>NOTE: This returns null if the state was constructed
     * with invalid values.
     */
    public TextState build() {
        // An unset position follows textAlignment: 5 gives 1.0, 4 gives 0.0, any other value gives
        // 0.5.
        float position =
                this.position != -Float.MAX_VALUE
                        ? this.position
                        : textAlignment == 5 ? 1.0f : (textAlignment == 4 ? 0.0f : 0.5f);
        // An unset anchor follows textAlignment: 1 or 4 give 0, 3 or 5 give 2, anything else gives
        // 1; for example textAlignment 5 yields position 1.0 with anchor 2.
        int positionAnchor =
                this.positionAnchor != Integer.MIN_VALUE
                        ? this.positionAnchor
                        : (textAlignment == 1 || textAlignment == 4) ? 0 : ((textAlignment == 3 || textAlignment == 5) ? 2 : 1);

        TextState state = new TextState();

        Layout.Alignment alignment;
        // An unknown code is only logged and leaves textAlignment null on the state; build still
        // goes on and returns it.
        switch (textAlignment) {
            case 1:
            case 4:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            case 2:
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            case 3:
            case 5:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            default:
                WarningLogger.logWithValue(textAlignment, "Unknown textAlignment: ");
                alignment = null;
                break;
        }
        state.textAlignment = alignment;

        // a fractional line outside [0, 1], or an unset one, falls back to 1.0
        float line = this.line;
        // lineType 0 marks a fraction and 1 a line number.
        int lineType = lineIsFraction ? 0 : 1;
        // The range check only applies when lineIsFraction is true. A line number passes
        // through unchanged.
        if (line != -Float.MAX_VALUE && lineType == 0 && (line < 0.0f || line > 1.0f)) {
            line = 1.0f;
        } else if (line == -Float.MAX_VALUE && lineType == 0) {
            line = 1.0f;
        }
        state.line = line;
        state.lineType = lineType;
        state.lineAnchor = lineAnchor;
        state.position = position;
        state.positionAnchor = positionAnchor;

        float maxSize;
        // maxSize is the widest size that stays inside [0, 1] from the anchor point: anchor 0
        // grows rightward, 1 grows both ways, 2 grows leftward; e.g. position 0.7 with anchor 1
        // gives (1 - 0.7) * 2 = 0.6, so size 1 becomes 0.6.
        switch (positionAnchor) {
            case 0:
                maxSize = 1 - position;
                break;
            case 1:
                maxSize = position <= 0.5f ? (position * 2) : ((1 - position) * 2);
                break;
            case 2:
                maxSize = position;
                break;
            // Any anchor other than 0, 1 or 2, including an explicitly set one, makes build return
            // null.
            default:
                Logger2.warn(String.valueOf(positionAnchor));
                return null;
        }
        state.size = Math.min(size, maxSize);
        state.verticalType = verticalType;

        // With null text, text and bitmap stay as the new TextState holds them.
        if (text != null) {
            state.text = text;
            state.bitmap = null;
        }
        return state;
    }
}
