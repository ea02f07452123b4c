// Stand-in for ChipsLayoutManager's row gravity modifiers: where a child sits between a row's top and bottom
// (kind 5 top, 0 bottom, 2 centre).
package unnamed;

import android.graphics.Rect;

public final class GravityModifier {
    public final byte kind;

    public GravityModifier(byte kind) {
        this.kind = kind;
    }

    public Rect modifyChildRect(int minTop, int maxBottom, Rect child) {
        int height = child.height();
        int top;
        if (kind == 5) top = minTop;
        else if (kind == 0) top = maxBottom - height;
        else top = minTop + (maxBottom - minTop - height) / 2;
        child.offsetTo(child.left, top);
        return child;
    }
}
