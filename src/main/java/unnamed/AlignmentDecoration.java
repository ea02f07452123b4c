/*
 * Builds an anchor from the children a layout manager holds, working on the horizontal or the
 * vertical axis depending on mode. applyAlignment stretches an anchor's rectangle to the bounds
 * helper's limits. findAlignedChild takes the visible child with the lowest e.N value and widens
 * its rectangle to the extreme edges found.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.e;

public final class AlignmentDecoration extends AnchorFactory {

    /**
     * 0 selects the first branch of each switch, and every other value selects the second.
     */
    public final byte mode;
    /**
     * Separate from the BoundsHelper constructor argument; it wraps the layout manager that
     * findAlignedChild reads back.
     */
    public LayoutManagerHolder helper;
    @Override
    public final void applyAlignment(AnchorState anchor) {

        // Mode 0 sets the top and bottom from the bounds helper, and other modes set the left and
        // right; a null rectangle is left alone.
        switch (mode) {
            case 0:
                BoundsHelper helper1 = boundsHelper;
                if (anchor.anchorRect != null) {
                    anchor.anchorRect.top = helper1.topBound();
                    anchor.anchorRect.bottom = helper1.bottomBound();
                }

                break;
            default:
                BoundsHelper helper2 = boundsHelper;
                if (anchor.anchorRect != null) {
                    anchor.anchorRect.left = helper2.leftBound();
                    anchor.anchorRect.right = helper2.rightBound();
                }

                break;
        }
    }

    public AlignmentDecoration(e layoutManager, BoundsHelper helper, byte mode) {
        super(layoutManager, helper);
        this.mode = mode;
        // The layout manager is also kept in a holder tagged 0 so findAlignedChild can cast it
        // back.
        this.helper = new LayoutManagerHolder(layoutManager, (byte) 0);
    }

    @Override
    public final AnchorState findAlignedChild() {
        AnchorState result;
        int index;

        switch (mode) {
            default:
                result = AnchorState.createInitial();
                // These Integer.MAX_VALUE sentinels mean that when no child qualifies, a non-null
                // rect of the initial result receives MAX_VALUE for both top and position.
                int top = Integer.MAX_VALUE;
                int position = Integer.MAX_VALUE;

                LayoutManagerHolder EHelper = helper;

                androidx.recyclerview.widget.e e1 = (e) EHelper.layoutManager;

                for (index = 0; index < e1.y(); ++index) {
                    View view = e1.x(index);

                    AnchorState child = getAnchor(view);
                    int childPosition = e.N(view);
                    int childTop = e.H(view);

                    Rect childAnchorRect = new Rect(child.anchorRect);
                    // isVisible is given a copy of the rectangle, and children whose position is
                    // -1 are skipped.
                    if (boundsHelper.isVisible(childAnchorRect) && child.position != -1) {
                        if (position > childPosition) {
                            result = child;
                            position = childPosition;
                        }

                        if (top > childTop) {
                            top = childTop;
                        }
                    }
                }

                // The chosen child's rectangle takes the smallest top of all visible children. For
                // example, with (N, H) pairs (5,40), (3,80) and (4,10), the child with 3 wins and
                // its top becomes 10.
                if (result.anchorRect != null) {
                    result.anchorRect.top = top;
                    result.position = position;

                }

                return result;

            case 0:

                result = AnchorState.createInitial();

                int left = Integer.MAX_VALUE;
                int right = Integer.MIN_VALUE;
                int pos = Integer.MAX_VALUE;

                LayoutManagerHolder PHelper = helper;

                androidx.recyclerview.widget.e e2 = (e) PHelper.layoutManager;

                for (index = 0; index < e2.y(); ++index) {
                    View view = e2.x(index);

                    AnchorState child = getAnchor(view);
                    int childPosition = e.N(view);
                    int childLeft = e.D(view);
                    int childRight = e.G(view);

                    Rect childAnchorRect = new Rect(child.anchorRect);
                    if (boundsHelper.isVisible(childAnchorRect) && child.position != -1) {
                        if (pos > childPosition) {
                            result = child;
                            pos = childPosition;
                        }

                        // A new leftmost edge resets right to that child's right edge, while a tie
                        // keeps the larger one. For example, with (N, D, G) triples (2,0,100),
                        // (1,0,150) and (3,20,200), the result is left 0, right 150 and position
                        // 1.
                        if (left > childLeft) {
                            left = childLeft;
                            right = childRight;
                        } else if (left == childLeft) {
                            right = Math.max(right, childRight);
                        }
                    }
                }

                if (result.anchorRect != null) {
                    result.anchorRect.left = left;
                    result.anchorRect.right = right;
                    result.position = pos;
                }

                return result;
        }
    }
}
