package unnamed;

import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;

import com.norvotix.widgets.graphPerformance.GraphView;

/**
 * Touch listener of several owners, by kind: 0 an in-app message without an overlay (a touch outside it
 * dismisses it: the view is hidden and its timers stop), 1 the performance graph (touches go to its zoom
 * gesture detector), 3 the search filter's sort spinner (the soft keyboard closes before it opens).
 */
public final class TouchCanceller implements View.OnTouchListener {
    public final Object owner;
    public final byte kind;

    public TouchCanceller(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0: {
                if (event.getAction() != MotionEvent.ACTION_OUTSIDE) {
                    return false;
                }
                ImageTarget target = (ImageTarget) owner;
                for (RenewableTimer timer : new RenewableTimer[]{target.challenge.shortTimer, target.challenge.longTimer}) {
                    if (timer != null && timer.timer != null) {
                        ((CountDownTimer) timer.timer).cancel();
                        timer.timer = null;
                    }
                }
                target.host.getView().setVisibility(View.GONE);
                return true;
            }
            case 1: {
                GraphView graph = (GraphView) owner;
                return graph.scaleDetector != null && graph.scaleDetector.onTouchEvent(event);
            }
            default: {
                SearchFilterFragment2 fragment = (SearchFilterFragment2) owner;
                if (event.getAction() == MotionEvent.ACTION_DOWN && fragment.getActivity() != null) {
                    AppUtils.hideKeyboard(fragment.getActivity());
                }
                return false;
            }
        }
    }
}
