// Stand-in for a renamed library class that the code names ReferenceHolderBase.
package unnamed;

public abstract class ReferenceHolderBase {
    public abstract void drainQueue();

    public abstract void processQueues();

    public abstract ReferenceHolderBase self();
}
