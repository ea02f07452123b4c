// Stand-in for the local store's target allocation (kind 26 of a renamed Runnable), run in a transaction: the target
// gets the next target id (even numbers from 2, as Firestore's local target ids) and a state listening to it, both
// handed back through the holder (count the id, value the state).
package unnamed;

public class ContainerRunnable implements Runnable {
    private static int lastTargetId;

    public LocalStore owner;
    public MultiTypeHolder holder;
    public PipelineBase target;
    public byte kind;

    public ContainerRunnable(LocalStore owner, MultiTypeHolder holder, PipelineBase target, byte kind) {
        this.owner = owner;
        this.holder = holder;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        int targetId;
        synchronized (ContainerRunnable.class) {
            lastTargetId += 2;
            targetId = lastTargetId;
        }
        holder.count = targetId;
        holder.value = new TargetState(target, targetId, 0L, "LISTEN", DocumentKey.NONE, DocumentKey.NONE, ByteString.EMPTY, null);
    }
}
