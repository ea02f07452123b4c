// Stand-in for the player's listener event that hands a new cue group to each player listener.
package unnamed;

public final class ServiceEventDispatch {
    public final ServiceEvent cues;

    public ServiceEventDispatch(ServiceEvent cues) {
        this.cues = cues;
    }

    public void invoke(Object listener) {
        ((PlayerEventListener) listener).onCues(cues);
    }
}
