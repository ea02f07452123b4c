// Stand-in for Lottie's FillContent: the content of a shape fill on its layer (the renderer isn't rebuilt here).
package unnamed;

public class ShapeFillContent extends ContentItem {
    public final FrameAnimationDrawable drawable;
    public final BaseLayer layer;
    public final ShapeFill fill;

    public ShapeFillContent(FrameAnimationDrawable drawable, BaseLayer layer, ShapeFill fill) {
        this.drawable = drawable;
        this.layer = layer;
        this.fill = fill;
    }
}
