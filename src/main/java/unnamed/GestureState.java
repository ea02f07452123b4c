/*
 * Five gesture states; NONE has ordinal 0 and ANIMATE_ZOOM ordinal 4.
 */
package unnamed;

public enum GestureState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
