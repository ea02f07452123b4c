// Stand-in for the renamed owner of a thread.
package unnamed;

public abstract class ThreadOwner {
    public abstract Thread getThread();
}
