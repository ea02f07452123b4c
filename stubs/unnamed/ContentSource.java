// Stand-in for Lottie's ContentModel: a shape model that makes the content drawing it on a layer.
package unnamed;

public interface ContentSource {
    ContentItem createContent(FrameAnimationDrawable drawable, AnimationComposition composition, BaseLayer layer);
}
