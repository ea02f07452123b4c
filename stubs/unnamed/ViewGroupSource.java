// Stand-in for androidx.core's iterator over a view group's children (ViewGroup.iterator()): walks them in order;
// remove() takes the last one returned out of the group.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupSource implements Iterator<View> {
    public final ViewGroup group;
    public final byte kind;
    private int index;

    public ViewGroupSource(ViewGroup group, byte kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < group.getChildCount();
    }

    @Override
    public View next() {
        View child = group.getChildAt(index++);
        if (child == null) {
            throw new IndexOutOfBoundsException();
        }
        return child;
    }

    @Override
    public void remove() {
        if (index == 0) {
            throw new IllegalStateException();
        }
        group.removeViewAt(--index);
    }
}
