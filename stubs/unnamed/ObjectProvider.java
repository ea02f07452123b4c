// Stand-in for a camera's object provider that is set up before use; the members the code calls are not written yet.
package unnamed;

public interface ObjectProvider {
    Scheduler3 getScheduler();
}
