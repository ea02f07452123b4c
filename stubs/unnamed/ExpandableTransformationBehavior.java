// Stand-in for the internals of Material's ExpandableTransformationBehavior under their shrunk names: the running
// expand/collapse animation (currentAnimation, b), cleared when it ends.
package unnamed;

import android.animation.AnimatorSet;

public abstract class ExpandableTransformationBehavior extends com.google.android.material.transformation.ExpandableTransformationBehavior {
    public AnimatorSet b;
}
