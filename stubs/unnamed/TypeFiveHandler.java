// Stand-in for a renamed library's format handler of type 5 (PurchaseManager.forType); kind is its merged class's kind.
package unnamed;

public final class TypeFiveHandler implements FormatHandler {
    public final byte kind;

    public TypeFiveHandler(byte kind) {
        this.kind = kind;
    }
}
