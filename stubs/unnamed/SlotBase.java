// Stand-in for a renamed library class that the code names SlotBase.
package unnamed;

public abstract class SlotBase {
    public abstract boolean allocate(SlotOwner loadable);

    public abstract Continuation2[] free(SlotOwner loadable);
}
