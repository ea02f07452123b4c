// Stand-in for ConstraintLayout as the shrunk app links it: its children's layout params are the renamed
// ConstraintLayout.LayoutParams (ConstraintLayoutParams), the type the code casts them to.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintParamsLayout extends ConstraintLayout {
    public ConstraintParamsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ConstraintLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ConstraintLayoutParams(getContext(), attrs);
    }

    @Override
    protected ConstraintLayout.LayoutParams generateDefaultLayoutParams() {
        return new ConstraintLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
