// Stand-in for a task of the renamed library that schedules its own delayed run.
package unnamed;

public interface DelayedRunner {
    void scheduleRun();
}
