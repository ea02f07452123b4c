// Stand-in for the transition library's listener notifications (Transition.TransitionNotification, renamed): which
// listener call a transition sends.
package unnamed;

public enum TransitionNotification {
    ON_START, ON_END, ON_CANCEL
}
