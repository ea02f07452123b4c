// Stand-in for a callable operation of the tag manager's script engine: applied to argument
// values against a symbol table. Implementations give one of the forms below; the two symbol
// table forms answer for each other.
package unnamed;

public interface OperationBase {
    default Value apply(MultiTypeHolder3 symbolTable, Value... args) {
        return evaluate(symbolTable, args);
    }

    default Value evaluate(MultiTypeHolder3 symbolTable, Value... args) {
        return apply(symbolTable, args);
    }

    /** The form run against an evaluation context; only operations that give it support it. */
    default Value evaluate(EvaluationContext context, Value... args) {
        throw new UnsupportedOperationException(getClass().getName() + " needs a symbol table");
    }
}
