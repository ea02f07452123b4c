// Stand-in for a renamed library class that the code names ThreadOwner.
package unnamed;

public abstract class ThreadOwner {
    public abstract Thread getThread();
}
