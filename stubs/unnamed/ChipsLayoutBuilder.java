// Stand-in for the builder of the Beloo ChipsLayoutManager library. Every manager field (c, d,
// manager, target, ...) is the manager being built; b, mode, orientation and gravity hold the
// child gravity; the int setters set the most views in a row; the no-argument setters choose
// horizontal rows.
package unnamed;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public class ChipsLayoutBuilder {
    public final ChipsLayoutManager c, d, manager, target, layoutManager, resultManager, ownerManager, parentManager, outerManager;
    public int b, mode, orientation, gravity;

    public ChipsLayoutBuilder(ChipsLayoutManager built) {
        c = d = manager = target = layoutManager = resultManager = ownerManager = parentManager = outerManager = built;
    }

    public ChipsLayoutBuilder z(int maxViews) {
        manager.maxViewsInRow = maxViews < 1 ? Integer.MAX_VALUE : maxViews;
        return this;
    }

    public ChipsLayoutBuilder setMaxViewsInRow(int maxViews) {
        return z(maxViews);
    }

    public ChipsLayoutBuilder setRowMode(int maxViews) {
        return z(maxViews);
    }

    public ChipsLayoutBuilder setRowStrategy(int maxViews) {
        return z(maxViews);
    }

    // Rows run horizontally, which is all this manager lays out.
    public ChipsLayoutBuilder A() {
        return this;
    }

    public ChipsLayoutBuilder enableLastRow() {
        return A();
    }

    public ChipsLayoutBuilder setHorizontalOrientation() {
        return A();
    }

    public ChipsLayoutBuilder applyStrategy() {
        return A();
    }

    public ChipsLayoutBuilder applyOrientation() {
        return A();
    }

    public ChipsLayoutBuilder prepare() {
        return A();
    }

    public ChipsLayoutManager b() {
        int childGravity = gravity != 0 ? gravity : b != 0 ? b : mode != 0 ? mode : orientation;
        if (childGravity != 0) {
            manager.childGravity = childGravity;
        }
        return manager;
    }

    public ChipsLayoutManager build() {
        return b();
    }
}
