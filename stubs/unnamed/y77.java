// Stand-in for the base of compiled suspend lambdas (SuspendLambda) under another of its shrunk names;
// CompletionLambda is the one that carries the members.
package unnamed;

public abstract class y77 extends CompletionLambda {
    public y77(int arity, Continuation2 completion) {
        super(arity, completion);
    }
}
