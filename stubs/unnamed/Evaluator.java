// Stand-in for the tag manager script engine's evaluator (renamed): resolves an operation's argument against the
// symbol table.
package unnamed;

public class Evaluator {
    /**
     * An argument that refers to an instruction is run in the given scope and stands for its result; any other
     * value is already resolved.
     */
    public static Value resolve(MultiTypeHolder3 symbolTable, Value value) {
        if (value instanceof InstructionReference) {
            return ((InstructionReference) value).value.apply(symbolTable);
        }
        return value;
    }
}
