// Stand-in for a unary operator of the expression functions that FunctionDispatcher builds from its argument list
// (the shrunk code merged them under kind; it kept no trace of which operator each kind is, so none runs here).
package unnamed;

public final class UnaryOperation implements Function {
    public final Function operand;
    public final byte kind;

    public UnaryOperation(Function operand, byte kind) {
        this.operand = operand;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        throw new UnsupportedOperationException("unary expression operator " + kind);
    }
}
