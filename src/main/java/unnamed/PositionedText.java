/*
 * Immutable text paired with x and y coordinates.
 */
package unnamed;

public final class PositionedText {
    public final String text;
    public final float y;
    public final float x;

    /**
     * The constructor takes x before y: f becomes x and f2 becomes y.
     */
    public PositionedText(String str, float f, float f2) {
        this.text = str;
        this.y = f2;
        this.x = f;
    }
}
