// Stand-in for the transition library's TransitionManager listener under a renamed name (SceneHelper): at the scene
// root's next draw the pending transition counts as running on it and captures its end values; a root that is
// detached first drops its pending transition.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public class TransitionListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public Transition2 transition;
    public ViewGroup group;

    void removeListeners() {
        group.getViewTreeObserver().removeOnPreDrawListener(this);
        group.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        removeListeners();
        if (!SceneHelper.pendingScenes.remove(group)) {
            return true;
        }
        ObjectMap running = SceneHelper.getRunningTransitions();
        ArrayList transitions = (ArrayList) running.get(group);
        if (transitions == null) {
            transitions = new ArrayList();
            running.put(group, transitions);
        }
        transitions.add(transition);
        transition.captureValues(group, false);
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        removeListeners();
        SceneHelper.pendingScenes.remove(group);
    }
}
