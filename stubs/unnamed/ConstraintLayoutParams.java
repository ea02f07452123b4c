// Stand-in for ConstraintLayout.LayoutParams under its renamed name.
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintLayoutParams extends ConstraintLayout.LayoutParams {
    public ConstraintLayoutParams(int width, int height) {
        super(width, height);
    }
}
