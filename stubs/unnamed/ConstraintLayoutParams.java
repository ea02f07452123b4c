// Stand-in for ConstraintLayout.LayoutParams under its renamed name.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintLayoutParams extends ConstraintLayout.LayoutParams {
    public ConstraintLayoutParams(int width, int height) {
        super(width, height);
    }

    public ConstraintLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
