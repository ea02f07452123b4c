/*
 * A transition listener with two modes. Kind 0 watches a group's current animators and fires
 * cancel, then end, once none remain. Kind 1 counts a group's running transitions, starting the
 * group on the first selection and ending it when the count reaches zero. In the other mode, each
 * callback does nothing.
 */
package unnamed;

public final class TransitionCallback extends NoOpListener {
    public final byte kind;
    public TransitionGroup host;

    public TransitionCallback(TransitionGroup transitionGroup) {
        this.kind = 0;
        this.host = transitionGroup;
    }

    /**
     * host is not set here, so it must be assigned before onSelected or onDeselected is called.
     */
    public TransitionCallback() {
        this.kind = 1;
    }

    @Override
    public final void onDeselected(Transition2 transition) {
        switch (this.kind) {
            case 1:
                TransitionGroup group = this.host;
                int remaining = group.runningCount - 1;
                group.runningCount = remaining;
                if (remaining == 0) {
                    group.started = false;
                    group.end();
                }
                // The listener unregisters itself after counting, so later events from this
                // transition no longer reach it.
                transition.removeListener(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSelected(Transition2 transition) {
        switch (this.kind) {
            case 1:
                TransitionGroup group = this.host;
                if (group.started) {
                    return;
                }
                group.start();
                this.host.started = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onUpdated(Transition2 transition) {
        switch (this.kind) {
            case 0:
                TransitionGroup group = this.host;
                group.currentAnimators.remove(transition);
                if (!group.hasAnimators()) {
                    // ON_CANCEL is sent before ended is set, and ON_END after it.
                    group.notifyListeners(group, TransitionNotification.ON_CANCEL, false);
                    group.ended = true;
                    group.notifyListeners(group, TransitionNotification.ON_END, false);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
