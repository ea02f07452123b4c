// Stand-in for the constraint set of the constraint layout library under its shrunk name (the
// newer library's per-view constraint records over the served ConstraintSet).
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.HashMap;
import java.util.Map;

public final class ConstraintSetBuilder {
    public final ConstraintSet set = new ConstraintSet();
    public final Map<Integer, Constraint> constraints = new HashMap<>();

    public static final class Constraint {
        public final Layout layout = new Layout();
    }

    /** Size and ratio of one view; a null value keeps the cloned one. */
    public static final class Layout {
        public Integer width;
        public Integer height;
        public String dimensionRatio;
    }

    public void cloneFrom(ConstraintLayout layout) {
        set.clone(layout);
    }

    public Constraint getConstraint(int id) {
        Constraint constraint = constraints.get(id);
        if (constraint == null) {
            constraint = new Constraint();
            constraints.put(id, constraint);
        }
        return constraint;
    }

    public void connectToParent(int id, int side, int parentSide) {
        set.connect(id, side, ConstraintSet.PARENT_ID, parentSide);
    }

    public void applyTo(ConstraintLayout layout) {
        for (Map.Entry<Integer, Constraint> entry : constraints.entrySet()) {
            Layout values = entry.getValue().layout;
            if (values.width != null) {
                set.constrainWidth(entry.getKey(), values.width);
            }
            if (values.height != null) {
                set.constrainHeight(entry.getKey(), values.height);
            }
            if (values.dimensionRatio != null) {
                set.setDimensionRatio(entry.getKey(), values.dimensionRatio);
            }
        }
        set.applyTo(layout);
    }

    // A view's visibility by the index that its visibility attribute gives.
    public static final int[] TYPE_VALUES = {android.view.View.VISIBLE, android.view.View.INVISIBLE, android.view.View.GONE};

    // A view id attribute: a reference gives the id itself, else the integer it holds; the default when it has none.
    public static int lookupId(android.content.res.TypedArray a, int index, int def) {
        int id = a.getResourceId(index, def);
        return id != -1 ? id : a.getInt(index, -1);
    }
}
