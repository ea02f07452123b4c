/*
 * Wraps each operation with argument and result checks. apply rejects a null array, null entries
 * and the two SpecialValue markers, resolves every argument through Evaluator against the symbol
 * table, checks the resolved values again, and passes them to applyImpl.
 */
package unnamed;

public abstract class OperationBase2 implements OperationBase {
    @Override
    public final Value apply(MultiTypeHolder3 symbolTable, Value... argValues) {
        Preconditions3.checkArgument(argValues != null);
        Value[] args = new Value[argValues.length];
        for (int i = 0; i < argValues.length; i++) {
            Preconditions3.checkArgument(argValues[i] != null);
            Preconditions3.checkArgument(argValues[i] != SpecialValue.RESERVED);
            Preconditions3.checkArgument(argValues[i] != SpecialValue.SENTINEL);

            // Checks run both before and after resolution, because resolving can itself produce
            // RESERVED or SENTINEL.
            args[i] = Evaluator.resolve(symbolTable, argValues[i]);
            Preconditions3.checkArgument(args[i] != SpecialValue.RESERVED);
            Preconditions3.checkArgument(args[i] != SpecialValue.SENTINEL);
        }
        Value result = applyImpl(symbolTable, args);
        // A null from applyImpl fails as a state error, not as an argument error.
        Preconditions3.checkState(result != null);
        return result;
    }

    /**
     * Applies the operation to arguments already resolved against the symbol table.
     *
     * @return the result; must not be {@code null}.
     */
    public abstract Value applyImpl(MultiTypeHolder3 symbolTable, Value... args);
}
