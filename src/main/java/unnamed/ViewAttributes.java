/*
 * Reads a view's layout attributes from XML into public fields. ATTRIBUTE_MAP translates the
 * styleable index that TypedArray reports into a case number from 1 to 10, and parseAttributes
 * switches on that number to read each value. The current field value serves as the default.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public final class ViewAttributes {
    /**
     * Keys are indices in ViewAttrIds.attributes, and values are the case numbers used by
     * parseAttributes. An index not in the map reads as 0 and is ignored.
     */
    public static final SparseIntArray ATTRIBUTE_MAP = new SparseIntArray();
    public float alpha;
    public int anchor;
    public int gravity;
    public int pivot;
    public float rotation;
    public float scale;
    public String resourceName;
    public int resourceId;
    public int visibility;

    static {
        // For example, styleable index 3 maps to case 1 and sets alpha, and index 6 maps to case
        // 10, the resource id or name.
        ATTRIBUTE_MAP.append(3, 1);
        ATTRIBUTE_MAP.append(5, 2);
        ATTRIBUTE_MAP.append(9, 3);
        ATTRIBUTE_MAP.append(2, 4);
        ATTRIBUTE_MAP.append(1, 5);
        ATTRIBUTE_MAP.append(0, 6);
        ATTRIBUTE_MAP.append(4, 7);
        ATTRIBUTE_MAP.append(8, 8);
        ATTRIBUTE_MAP.append(7, 9);
        ATTRIBUTE_MAP.append(6, 10);
    }

    public final void parseAttributes(Context context, AttributeSet attributeSet) {
        // Only attributes actually present are visited: getIndexCount and getIndex walk the values
        // that are set, not the whole styleable.
        TypedArray a = context.obtainStyledAttributes(attributeSet, ViewAttrIds.attributes);
        int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int i2;
            int attr = a.getIndex(i);
            switch (ATTRIBUTE_MAP.get(attr)) {
                case  (byte) 1:
                    this.alpha = a.getFloat(attr, this.alpha);
                    break;
                case (byte) 2:
                    this.gravity = a.getInt(attr, this.gravity);
                    break;
                case (byte) 3:
                    // A string is read as such. Otherwise the integer is used as an index
                    // into ReflectionHelper2.names and must be within its bounds.
                    if (a.peekValue(attr).type == TypedValue.TYPE_STRING) {
                        a.getString(attr);
                        break;
                    }
                    String stringList = ReflectionHelper2.names[a.getInteger(attr, 0)];
                    break;
                case (byte) 4:
                    a.getInt(attr, 0);
                    break;
                case (byte) 5:
                    this.anchor = ConstraintSetBuilder.lookupId(a, attr, this.anchor);
                    break;
                case (byte) 6:
                    this.pivot = a.getInteger(attr, this.pivot);
                    break;
                case (byte) 7:
                    this.scale = a.getFloat(attr, this.scale);
                    break;
                case (byte) 8:
                    i2 = this.visibility;
                    this.visibility = a.getInteger(attr, i2);
                    break;
                case (byte) 9:
                    this.rotation = a.getFloat(attr, this.rotation);
                    break;
                case  (byte) 10:
                    // A reference resolves directly to an id. A string whose "/" comes
                    // after the first character is also resolved to an id, and the name is kept
                    // either way.
                    i2 = a.peekValue(attr).type;
                    if (i2 == TypedValue.TYPE_REFERENCE) {
                        // A missing reference gives -1.
                        this.resourceId = a.getResourceId(attr, -1);
                        break;
                    } else if (i2 != TypedValue.TYPE_STRING) {
                        i2 = this.resourceId;
                        a.getInteger(attr, i2);
                        break;
                    } else {
                        this.resourceName = a.getString(attr);
                        // indexOf greater than 0 needs a slash after position 0. So "@id/name" is
                        // also resolved to an id, while "/name" or "name" keep only resourceName.
                        if (this.resourceName.indexOf("/") > 0) {
                            this.resourceId = a.getResourceId(attr, -1);
                            break;
                        }
                        break;
                    }
                default:
                    break;
            }
        }
        // Recycling returns the TypedArray to the system, so it must not be read after this call.
        a.recycle();
    }
}
