// Stand-in for the transition library's transition set (TransitionSet, renamed) as its child listener drives it: how
// many children still run, whether it has started or ended, the children still animating, and its start, end and
// listener notifications (start is onSelected, end onDeselected, cancel onUpdated of its listeners).
package unnamed;

import java.util.ArrayList;

public class TransitionGroup extends Transition2 {
    public int runningCount;
    public boolean started;
    public boolean ended;
    public final ArrayList<Transition2> currentAnimators = new ArrayList<>();

    public boolean hasAnimators() {
        return !currentAnimators.isEmpty();
    }

    public void start() {
        notifyListeners(this, TransitionNotification.ON_START, false);
    }

    public void end() {
        notifyListeners(this, TransitionNotification.ON_END, false);
    }

    // reverse (a transition played backwards) is not passed on: the listeners take no such argument.
    public void notifyListeners(TransitionGroup group, TransitionNotification notification, boolean reverse) {
        for (SelectionListener listener : new ArrayList<>(listeners)) {
            switch (notification) {
                case ON_START:
                    listener.onSelected(group);
                    break;
                case ON_END:
                    listener.onDeselected(group);
                    break;
                default:
                    listener.onUpdated(group);
                    break;
            }
        }
    }
}
