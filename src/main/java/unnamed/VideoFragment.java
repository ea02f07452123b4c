/*
 * Adds three public fields to BaseFragment3 and declares no behaviour.
 */
package unnamed;

import android.view.View;

public class VideoFragment extends BaseFragment3 {
    public int videoDuration;

    public boolean canCloseVideo;

    public View progressView;
}
