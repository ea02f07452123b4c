// Stand-in for a binary operator of the expression functions that FunctionDispatcher builds from its argument list
// (the shrunk code merged them under kind; it kept no trace of which operator each kind is, so none runs here).
package unnamed;

public final class BinaryOperation implements Function {
    public final Function first;
    public final Function second;
    public final byte kind;

    public BinaryOperation(Function first, Function second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        throw new UnsupportedOperationException("binary expression operator " + kind);
    }
}
