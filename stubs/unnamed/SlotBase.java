// Stand-in for the renamed slot of a shared-flow collector.
package unnamed;

public abstract class SlotBase {
    public abstract boolean allocate(SlotOwner loadable);

    public abstract Continuation2[] free(SlotOwner loadable);
}
