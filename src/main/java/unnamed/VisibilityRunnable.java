package unnamed;

import android.view.View;

import com.norvotix.widgets.avi.AVLoadingIndicatorView;

public final class VisibilityRunnable implements Runnable {

    public final byte mode;

    public final AVLoadingIndicatorView indicator;

    public VisibilityRunnable(AVLoadingIndicatorView indicator, byte mode) {
        this.mode = mode;
        this.indicator = indicator;
    }

    // mode 0 hides the indicator, any other mode shows it
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // View.GONE, so the hidden indicator also gives up its layout space.
                this.indicator.setVisibility(View.GONE);
                return;
            case 1:
            default:
                System.currentTimeMillis();
                this.indicator.setVisibility(View.VISIBLE);
        }
    }

}
