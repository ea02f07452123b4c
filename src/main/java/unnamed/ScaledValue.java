/*
 * Serializable holder with a scale, label and two flags fixed at construction. Only weight can
 * change, and it starts at 0.
 */
package unnamed;

import java.io.Serializable;

public final class ScaledValue implements Serializable {
    public final float scale;
    public float weight = 0.0F;
    public final String label;
    public final boolean enabled;
    public final boolean visible;

    public ScaledValue(float scale, String label, boolean enabled, boolean visible) {
        this.scale = scale;
        this.label = label;
        this.enabled = enabled;
        this.visible = visible;
    }
}
