/*
 * Abstract base for per-axis measurement helpers, whose subclasses supply decorated sizes, start
 * and end positions, padding and measure modes for views. lastKnownOffset holds a stored
 * total-space value, with Integer.MIN_VALUE meaning none, and getTotalSpaceChange reports the
 * difference from it. createHelper builds a LayoutOrientationHelper for orientation 0 or 1, while
 * forChild derives a ChildCursorHelper from the stored ChildKey.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class OrientationHelper {
    private static final int INVALID_SIZE = Integer.MIN_VALUE;

    public final Object layoutManager;

    public int lastKnownOffset = INVALID_SIZE;

    public final Object tmpRect;

    /**
     * Stores the orientation argument in lastKnownOffset and a ChildKey in tmpRect, which forChild
     * relies on.
     */
    public OrientationHelper(int orientation, AddressCursor layoutManager, ChildKey tmpRect) {
        this.lastKnownOffset = orientation;
        this.layoutManager = layoutManager;
        this.tmpRect = tmpRect;
    }

    public OrientationHelper(androidx.recyclerview.widget.e layoutManager) {
        this.lastKnownOffset = INVALID_SIZE;
        this.tmpRect = new Rect();
        this.layoutManager = layoutManager;
    }

    abstract public int getDecoratedMeasurementInOther(View view);

    abstract public int getDecoratedMeasurement(View view);

    abstract public int getDecoratedStart(View view);

    abstract public void offsetChildren(int amount);

    abstract public int getTotalSpace();

    abstract public int getEndAfterPadding();

    abstract public int getEnd();

    abstract public int getEndPadding();

    abstract public int getMode();

    abstract public int getModeInOther();

    abstract public int getStartAfterPadding();

    abstract public int getTransformedEndWithDecoration(View view);

    abstract public int getTransformedStartWithDecoration(View view);

    abstract public int getDecoratedEnd(View view);

    /**
     * Difference between the current total space and the last stored one, or 0 if none is stored.
     */
    public final int getTotalSpaceChange() {
        // With a stored 800 and a current total of 1000, the change is 200.
        if (INVALID_SIZE == this.lastKnownOffset) {
            return 0;
        }
        return getTotalSpace() - this.lastKnownOffset;
    }

    public OrientationHelper forChild(Codec child) {
        // tmpRect must be a ChildKey and layoutManager an AddressCursor, so this works only on
        // instances from the first constructor; on others the casts throw. An empty key passes on
        // EMPTY, and any other key passes on its tail.
        if (((ChildKey) this.tmpRect).isEmpty()) {
            return new ChildCursorHelper(4, (AddressCursor) this.layoutManager, ChildKey.EMPTY);
        } else {
            return new ChildCursorHelper(4, (AddressCursor) this.layoutManager, ((ChildKey) this.tmpRect).tail());
        }
    }

    public static OrientationHelper createHelper(androidx.recyclerview.widget.e layoutManager,
                                                 int orientation) {
        switch (orientation) {
            case 0:
                return new LayoutOrientationHelper(layoutManager, (byte) 0);
            case 1:
                return new LayoutOrientationHelper(layoutManager, (byte) 1);
            default:
                Preconditions.fail("invalid orientation");
                return null;
        }
    }

}
