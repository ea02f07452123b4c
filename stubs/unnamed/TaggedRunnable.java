// Stand-in for a renamed library class that ActionHandler, ActionHandler4, AuthorityChannel use.
package unnamed;

public class TaggedRunnable implements Runnable {
    public Object payload;

    public TaggedRunnable(OnDeviceTranslator p0, byte p1) {
    }

    public TaggedRunnable(byte p0) {
    }

    public Object target;

    public TaggedRunnable(AuthorityChannel p0, PendingStream p1, byte p2) {
    }

    public TaggedRunnable(byte p0, ProgressViewHolder p1, StatsSection p2, boolean p3) {
    }

    public Object argument;

    @Override
    public void run() {
    }
}
