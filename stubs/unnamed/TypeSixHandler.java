// Stand-in for a renamed library's format handler of type 6 (PurchaseManager.forType); kind is its merged class's kind.
package unnamed;

public final class TypeSixHandler implements FormatHandler {
    public final byte kind;

    public TypeSixHandler(byte kind) {
        this.kind = kind;
    }
}
