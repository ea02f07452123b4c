// Stand-in for a view press callback of the support libraries under its shrunk name: PressFeedbackListener runs it
// when a press is released on the view; true when the press was handled.
package unnamed;

import android.view.View;

public interface OnOptionClickListener {
    boolean onOptionClick(View view);
}
