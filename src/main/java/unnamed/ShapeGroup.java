/*
 * Named list of shapes with an enabled flag. createContent turns it into a GroupContent for the
 * given drawable, layer and composition.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ContentSource {

    public final String name;

    public final List shapes;

    public final boolean enabled;

    public ShapeGroup(boolean enabled, List shapes, String name) {
        this.name = name;
        this.shapes = shapes;
        this.enabled = enabled;
    }

    @Override
    public final ContentItem createContent(FrameAnimationDrawable host, AnimationComposition composition, BaseLayer layer) {
        return new GroupContent(host, layer, this, composition);
    }

    @Override
    public final String toString() {
        // toArray is called on shapes, so toString needs shapes to be non-null.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + '}';
    }
}
