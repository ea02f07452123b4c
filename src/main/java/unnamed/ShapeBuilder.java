/*
 * Produces ShapeSpec values from a scale or from colors and reports whether it is valid.
 */
package unnamed;

public interface ShapeBuilder {
    ShapeSpec withScale(float scale);

    ShapeSpec withColors(int[] colors);

    ShapeSpec build();

    boolean isValid();
}
