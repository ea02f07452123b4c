/*
 * Holds two circle progress view references, progressView and view.
 */
package unnamed;

import com.norvotix.widgets.circleProgress.CircleProgressView;

public class ProgressHolder {
    public CircleProgressView progressView;

    public CircleProgressView view;

    public void setProgress(int p0) {
    }
}
