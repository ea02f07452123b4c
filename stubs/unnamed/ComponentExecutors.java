// Stand-in for the executors a Firebase component is built with (its Dagger builder's executor module): the
// background, UI and default executors, each checked when a provider asks for it.
package unnamed;

public final class ComponentExecutors {
    public Object backgroundExecutor;
    public Object uiExecutor;
    public Object defaultExecutor;
}
