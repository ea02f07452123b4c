package unnamed;

public abstract class ForwardingCallable extends SessionBase {
    @Override
    public SessionHandle session() {
        return delegate().session();
    }

    public abstract SessionBase delegate();

    @Override
    public final String toString() {
        ToStringBuilder helper = ObjectsHelper.toStringHelper(this);
        helper.add(delegate(), "delegate");
        return helper.toString();
    }
}
