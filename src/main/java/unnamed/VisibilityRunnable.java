package unnamed;

import android.view.View;

import com.norvotix.widgets.avi.AVLoadingIndicatorView;

public final class VisibilityRunnable implements Runnable {

    public final byte visibility;

    public final AVLoadingIndicatorView indicator;

    public VisibilityRunnable(AVLoadingIndicatorView indicator, byte visibility) {
        this.visibility = visibility;
        this.indicator = indicator;
    }

    // mode 0 hides the indicator, any other mode shows it
    @Override
    public final void run() {
        switch (this.visibility) {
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
