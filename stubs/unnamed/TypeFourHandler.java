// Stand-in for a renamed library's format handler of type 4 (PurchaseManager.forType); kind is its merged class's kind.
package unnamed;

public final class TypeFourHandler implements FormatHandler {
    public final byte kind;

    public TypeFourHandler(byte kind) {
        this.kind = kind;
    }
}
