/*
 * Two render modes; only COMPATIBLE gets the compatible flag, from its nonzero argument.
 */
package unnamed;

public enum RenderMode {
    PERFORMANCE(0),
    COMPATIBLE(1);

    public final boolean compatible;

    RenderMode(int compatible) {
        this.compatible = compatible != 0;
    }
}
