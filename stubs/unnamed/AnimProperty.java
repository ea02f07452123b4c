// Stand-in for the transition library's view properties merged by kind (AnimProperties: kind 6 the view's transition alpha, kind 7 its clip bounds).
package unnamed;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class AnimProperty extends Property {
    public final byte kind;

    public AnimProperty(Class type, String name, byte kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(Object view) {
        if (kind == 6) {
            return ((View) view).getTransitionAlpha();
        }
        return ((View) view).getClipBounds();
    }

    @Override
    public void set(Object view, Object value) {
        if (kind == 6) {
            ((View) view).setTransitionAlpha((Float) value);
        } else {
            ((View) view).setClipBounds((Rect) value);
        }
    }
}
