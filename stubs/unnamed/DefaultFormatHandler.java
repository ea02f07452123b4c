// Stand-in for a renamed library's format handler of any other type (PurchaseManager.forType); kind is its merged class's kind.
package unnamed;

public final class DefaultFormatHandler implements FormatHandler {
    public final byte kind;

    public DefaultFormatHandler(byte kind) {
        this.kind = kind;
    }
}
