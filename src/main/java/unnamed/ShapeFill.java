/*
 * Describes a shape fill for an animation (name, fill flag, path fill type, color, opacity and
 * hidden flag) as immutable values. Its only behavior is to produce the drawable content for a
 * layer: the values are passed on by handing this object to ShapeFillContent.
 */
package unnamed;

import android.graphics.Path;

public final class ShapeFill implements ContentSource {
    public final String name;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final ColorValue color;
    public final ColorValue opacity;
    public final boolean hidden;

    public ShapeFill(String str, boolean z, Path.FillType fillType, ColorValue colorValue, ColorValue colorValue2, boolean z2) {
        this.name = str;
        this.fillEnabled = z;
        this.fillType = fillType;
        this.color = colorValue;
        this.opacity = colorValue2;
        this.hidden = z2;
    }

    @Override // unnamed.ContentSource
    public final ContentItem createContent(FrameAnimationDrawable drawable, AnimationComposition composition, BaseLayer layer) {
        // Only the drawable, the layer and this description are passed on. The composition
        // argument is not given to ShapeFillContent.
        return new ShapeFillContent(drawable, layer, this);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only fillEnabled is appended as a value. The builder and the closing brace go to
        // QueryBuilder.appendAndClose to finish the string.
        return QueryBuilder.appendAndClose(new StringBuilder("ShapeFill{color=, fillEnabled="), this.fillEnabled, '}');
    }
}
