// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

import android.view.View;
import android.view.MotionEvent;

public class TouchFeedbackListener implements View.OnTouchListener {
    public TouchFeedbackListener(byte p0) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
