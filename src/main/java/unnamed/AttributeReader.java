/*
 * Reads styled view attributes into four public fields. It visits only the attribute indices that
 * the TypedArray reports as present, so a field with no matching attribute keeps its prior value.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class AttributeReader {
    public int type;
    public float visibility;
    public float transitionPathRotate;
    public int curveFit;

    public final void readAttributes(Context context, AttributeSet attributes) {
        TypedArray a = context.obtainStyledAttributes(attributes, ViewAttrIds.ATTRIBUTE_SET);
        int N = a.getIndexCount();
        int style = 0;
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == 1) {
                this.visibility = a.getFloat(attr, this.visibility);
            } else if (attr == 0) {
                // The stored int is used as an index into ConstraintSetBuilder.TYPE_VALUES, so
                // type holds the table entry rather than the raw value, and an index outside the
                // table throws.
                style = a.getInt(attr, this.type);
                this.type = ConstraintSetBuilder.TYPE_VALUES[style];
            } else if (attr == 4) {
                this.curveFit = a.getInt(attr, this.curveFit);
            } else if (attr == 3) {
                this.transitionPathRotate = a.getFloat(attr, this.transitionPathRotate);
            }
        }
        a.recycle();
    }
}
