// Stand-in for the work scheduler's start/stop token (WorkManager's StartStopToken): one per started run of a work
// spec, so that a stop reaches the run that was started.
package unnamed;

public final class StartStopToken {
    public final WorkSpecKey id;

    public StartStopToken(WorkSpecKey id) {
        this.id = id;
    }
}
