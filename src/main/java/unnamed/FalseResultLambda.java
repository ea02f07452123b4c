/*
 * Acts as a one-argument suspendable function that always yields Boolean.FALSE and rethrows a
 * failed incoming result. A call to invoke makes a fresh instance through create, runs its
 * invokeSuspend with the unit value and then returns FALSE itself.
 */
package unnamed;

public final class FalseResultLambda extends CompletionLambda implements SingleArgFunction {
    /**
     * Selects the branch in each method, and both branches currently do the same work.
     */
    public final byte variant;

    public FalseResultLambda(int i, Continuation2 continuation2, byte b) {
        super(i, continuation2);
        this.variant = b;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        // Keeps a variant of 0 as 0 and maps any other variant to 1, always with arity 1.
        switch (variant) {
            case 0:
                return new FalseResultLambda(1, continuation2, (byte)0);
            default:
                return new FalseResultLambda(1, continuation2, (byte)1);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation2 continuation2 = (Continuation2)obj;
        switch (variant) {
            case 0:
                ((FalseResultLambda) create(continuation2)).invokeSuspend(KotlinUnit.INSTANCE);
                return Boolean.FALSE;
            default:
                ((FalseResultLambda) create(continuation2)).invokeSuspend(KotlinUnit.INSTANCE);
                return Boolean.FALSE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0:
                // Throws if obj holds a failure; otherwise the value itself is never used.
                ResultKt.throwOnFailure(obj);
                return Boolean.FALSE;
            default:
                ResultKt.throwOnFailure(obj);
                return Boolean.FALSE;
        }
    }
}
