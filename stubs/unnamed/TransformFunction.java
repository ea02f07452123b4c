// Stand-in for the renamed futures adapter: kind 6 turns a plain function into an async step whose future holds the
// function's result at once.
package unnamed;

public class TransformFunction implements AsyncStep {
    public final ValueMapper2 function;
    public final byte kind;

    public TransformFunction(ValueMapper2 function, byte kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public ChainableFuture applyAsync(Object input) {
        ResolvingFuture result = new ResolvingFuture();
        result.set(function.apply(input));
        return result;
    }
}
