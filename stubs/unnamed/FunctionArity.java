// Stand-in for the Kotlin runtime's arity check before a cast to a function type (TypeIntrinsics): a block used as
// a two-argument function must be one.
package unnamed;

public final class FunctionArity {
    public static void check(int arity, Object block) {
        if (arity == 2 && block != null && !(block instanceof BinaryFunction)) {
            throw new ClassCastException(block.getClass().getName() + " cannot be cast to a function of arity 2");
        }
    }
}
