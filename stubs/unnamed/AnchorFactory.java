// Stand-in for the chips layout manager's anchor factory base (ChipsLayoutManager's AbstractAnchorFactory): the
// layout manager and its canvas (BoundsHelper); getAnchor gives a child's adapter position and decorated rect.
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.e;

public abstract class AnchorFactory extends AlignmentBase {
    public final e layoutManager;
    public final BoundsHelper boundsHelper;

    public AnchorFactory(e layoutManager, BoundsHelper boundsHelper) {
        this.layoutManager = layoutManager;
        this.boundsHelper = boundsHelper;
    }

    public AnchorState getAnchor(View view) {
        AnchorState state = new AnchorState();
        state.position = e.N(view);
        state.anchorRect = new Rect(e.D(view), e.H(view), e.G(view), e.B(view));
        return state;
    }

    // The visible child with the smallest adapter position, as the anchor of the next layout.
    public abstract AnchorState findAlignedChild();

    // Sets the anchor's rect on the axis that is not taken from the children.
    public abstract void applyAlignment(AnchorState anchor);
}
