// Stand-in for the renamed base of compiled suspend lambdas of the Kotlin runtime: its arity and completion.
package unnamed;

public abstract class y77 implements gb1 {
    public final int arity;
    public final gb1 completion;
    public int label;

    public y77(int arity, gb1 completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
