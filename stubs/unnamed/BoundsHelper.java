// Stand-in for the chips layout manager's canvas: the area of the layout manager that shows items (inside its
// padding), which children are visible in it, and the outermost visible child on each side. kind 1 lays
// items out in rows (visibility is vertical), kind 0 in columns (visibility is horizontal).
package unnamed;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.e;

public final class BoundsHelper {
    public final e layoutManager;
    public final byte kind;
    public View topView, bottomView, leftView, rightView;
    public int firstPosition = -1, lastPosition = -1;

    public BoundsHelper(e layoutManager, byte kind) {
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    public int topBound() {
        return layoutManager.getPaddingTop();
    }

    public int bottomBound() {
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    public int leftBound() {
        return layoutManager.getPaddingLeft();
    }

    public int rightBound() {
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    public boolean isVisible(Rect rect) {
        if (kind == 1) {
            return rect.top < bottomBound() && rect.bottom > topBound();
        }
        return rect.left < rightBound() && rect.right > leftBound();
    }

    // Finds the visible children again: the outermost on each side and the first and last positions.
    public void update() {
        topView = bottomView = leftView = rightView = null;
        firstPosition = lastPosition = -1;
        Rect rect = new Rect();
        for (int i = 0; i < layoutManager.y(); i++) {
            View child = layoutManager.x(i);
            rect.set(e.D(child), e.H(child), e.G(child), e.B(child));
            if (!isVisible(rect)) {
                continue;
            }
            if (topView == null || rect.top < e.H(topView)) {
                topView = child;
            }
            if (bottomView == null || rect.bottom > e.B(bottomView)) {
                bottomView = child;
            }
            if (leftView == null || rect.left < e.D(leftView)) {
                leftView = child;
            }
            if (rightView == null || rect.right > e.G(rightView)) {
                rightView = child;
            }
            int position = e.N(child);
            if (position != -1) {
                if (firstPosition == -1 || position < firstPosition) {
                    firstPosition = position;
                }
                if (position > lastPosition) {
                    lastPosition = position;
                }
            }
        }
    }
}
