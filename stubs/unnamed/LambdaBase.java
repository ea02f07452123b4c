// Stand-in for Kotlin's lambda base class (kotlin.jvm.internal.Lambda) under its shrunk name.
package unnamed;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
