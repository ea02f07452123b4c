/*
 * Schedules its event on the owner's dispatcher unless the owner's stopped flag is set, in which
 * case execute does nothing. toString joins the event's key, a built key and the node's value.
 */
package unnamed;

public final class DisposableTask implements EventCallback {

    public final TaskOwner owner;

    public final EventHolder event;

    public DisposableTask(TaskOwner owner, EventHolder event) {
        this.owner = owner;
        this.event = event;
    }

    public final void execute() {
        TaskOwner owner = this.owner;
        if (owner.stopped.get()) {
            return;
        }
        owner.dispatcher.schedule(this.event);
    }

    @Override
    public final String toString() {
        EventHolder holder = this.event;
        return ((ChildKey) ((SnapshotSource) holder.secondary).key) + ": " + ChallengeKeyBuilder.buildKey(5) + ": " + ((SnapshotMapper) holder.primary).node.getValue(true);
    }
}
