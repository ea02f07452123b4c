/*
 * Spec node whose children are built from the same class and share the parent's descriptor, so one
 * descriptor is passed down every level of the tree.
 */
package unnamed;

public final class ChildTrackSpec extends TrackSpecBase {
    @Override
    public final TrackSpec createChild(TaskContext context, int index, SpecMode mode) {
        // The child gets the caller's index, mode and context but this spec's own descriptor, not
        // a new one.
        return new ChildTrackSpec(index, mode, context, this.descriptor);
    }

    @Override
    public final ContinuationLike getDescriptor() {
        return this.descriptor;
    }

    public ChildTrackSpec(int index, SpecMode mode, TaskContext context, ContinuationLike descriptor) {
        super(index, mode, context, descriptor);
    }
}
