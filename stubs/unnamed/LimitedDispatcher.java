// Stand-in for a renamed Play services / Firebase internal (LimitedDispatcher); only the members the code calls.
package unnamed;

public class LimitedDispatcher {
    public TaskDispatcher owner;
    public int parallelism;
    public String name;

    public LimitedDispatcher(TaskDispatcher owner, int parallelism, String name) {
        this.owner = owner;
        this.parallelism = parallelism;
        this.name = name;
    }
}
