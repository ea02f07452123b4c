// Stand-in for Lottie's ContentGroup: a shape group's content, with the contents its shapes make on the same layer.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GroupContent extends ContentItem {
    public final FrameAnimationDrawable drawable;
    public final BaseLayer layer;
    public final ShapeGroup group;
    public final List contents = new ArrayList();

    public GroupContent(FrameAnimationDrawable drawable, BaseLayer layer, ShapeGroup group, AnimationComposition composition) {
        this.drawable = drawable;
        this.layer = layer;
        this.group = group;
        for (Object shape : group.shapes) {
            if (shape instanceof ContentSource) {
                ContentItem content = ((ContentSource) shape).createContent(drawable, composition, layer);
                if (content != null) {
                    contents.add(content);
                }
            }
        }
    }
}
