package unnamed;

/**
 * Mutable layout and animation settings, assigned directly through public fields.
 */
public final class LayoutState {

    public int measuredHeight;
    public int measuredWidth;
    public int itemSize;
    public int itemSpacing;
    public int paddingStart;
    public int paddingTop;
    public int paddingEnd;
    public float scale;
    public int primaryColor;
    public int secondaryColor;
    public boolean interactive;
    public boolean autoHide;
    public boolean dynamic;
    public long duration;
    public long delay;
    public int currentPosition;
    public int nextPosition;
    public int previousPosition;

    public LayoutOrientation orientation;

    // Dot geometry as the measuring code reads it: flagA the dot radius, flagB the padding between
    // dots, valueG the stroke, valueC and valueD the left and top padding.
    public int flagA;
    public int flagB;
    public int valueC;
    public int valueD;
    public int valueG;

    // Drawing settings of the dots.
    public float radius;
    public int strokeWidth;
    public float scaleFactor;
    public int selectedColor;
    public int unselectedColor;
    public int selectedPosition;

    public AnimationType mode;

    /**
     * Defaults to priority 3 and index -1 until assigned.
     */
    public int priority = 3;

    public int index = -1;

    // The indexes the state covers (empty until assigned).
    public IndexRange range = new IndexRange(0, -1);

    /**
     * Lazily defaults mode to NONE and stores it, so later reads return the same value without
     * rechecking.
     */
    public final AnimationType getMode() {
        AnimationType z = this.mode;
        if (z == null) {
            z = AnimationType.NONE;
            this.mode = z;
        }
        return z;
    }

    /**
     * Lazily defaults to HORIZONTAL and stores it on first read.
     */
    public final LayoutOrientation getOrientation() {
        LayoutOrientation z = this.orientation;
        if (z == null) {
            LayoutOrientation orientation = LayoutOrientation.HORIZONTAL;
            z = orientation;
            this.orientation = z;
        }
        return z;
    }
}
