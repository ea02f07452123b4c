// Stand-in for a renamed library's format handler of type 2 (PurchaseManager.forType); kind is its merged class's kind.
package unnamed;

public final class TypeTwoHandler implements FormatHandler {
    public final byte kind;

    public TypeTwoHandler(byte kind) {
        this.kind = kind;
    }
}
