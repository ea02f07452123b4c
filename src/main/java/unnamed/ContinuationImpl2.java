package unnamed;

public final class ContinuationImpl2 extends CoroutineContinuation {

    public Object lastResult;

    public int label;

    public final ContextWrapper2 owner;

    public Object result;

    public ContinuationImpl2(ContextWrapper2 uu, CoroutineContinuation hb) {
        super(hb);
        this.owner = uu;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
