/*
 * Animatable float property that fades every current child of a ViewGroup together, keeping the
 * last value in a view tag so reads return what was last set.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.norvotix.languages.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    public ChildrenAlphaProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public final Object get(Object o) {
        // Reads back the value stored by set; a group that was never set has no tag and reads as
        // fully opaque 1.0.
        Float float_ = (Float) ((ViewGroup) o).getTag(R.id.mtrl_internal_children_alpha_tag);
        if (float_ != null) {
            return float_;
        }
        return 1.0F;
    }

    @Override // android.util.Property
	public final void set(Object o, Object obj) {
        ViewGroup viewGroup = (ViewGroup) o;
        Float value = (Float) obj;
        float alpha = value;
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, value);
        int size = viewGroup.getChildCount();
        for (int i = 0; i < size; ++i) {
            viewGroup.getChildAt(i).setAlpha(alpha);
        }
    }
}
