// Stand-in for the base of compiled suspend functions' continuations (ContinuationImpl) under another of its
// shrunk names; CoroutineContinuation is the one that carries the members.
package unnamed;

public abstract class hb1 extends CoroutineContinuation {
    public hb1(Continuation2 completion) {
        super(completion);
    }
}
