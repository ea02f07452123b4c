// Stand-in for a renamed library pool of resources handed out to worker threads.
package unnamed;

public interface ResourcePool {
}
