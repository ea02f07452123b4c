// Stand-in for the renamed base of compiled suspend functions' continuations of the Kotlin runtime: its completion.
package unnamed;

public abstract class hb1 implements gb1 {
    public final gb1 completion;

    public hb1(gb1 completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
