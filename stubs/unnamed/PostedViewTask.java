// Stand-in for the fragment library's task posted when a fragment view's animation ends (kind 12): the container stops
// keeping the view drawn, then the effect that animated it completes.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class PostedViewTask implements Runnable {
    public final ViewGroup container;
    public final View view;
    public final TransitionCallback2 callback;
    public final byte kind;

    public PostedViewTask(ViewGroup container, View view, TransitionCallback2 callback, byte kind) {
        this.container = container;
        this.view = view;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        container.endViewTransition(view);
        callback.complete();
    }
}
