/*
 * Continuation state for a suspending call, holding spilled values, the last result and a label.
 */
package unnamed;

public final class ResumeState extends CoroutineContinuation {
    public Object[] spilledValues;
    public int spilledIndex;
    public int spilledSize;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, keeping its lower bits, then re-enters eaa.g with this
        // state.
        label = label | 0x80000000;
        return eaa.g(null, this);
    }

    public ResumeState(Continuation2 continuation) {
        super(continuation);
    }
}
