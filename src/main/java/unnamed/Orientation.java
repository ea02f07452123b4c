/*
 * Enum of three orientation values, with ordinals in declaration order.
 */
package unnamed;

public enum Orientation {
    TOP,
    BOTTOM,
    HORIZONTAL;
}
