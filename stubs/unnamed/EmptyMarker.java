// Stand-in for a merged renamed library class chosen by kind: a named marker symbol (such as RESUME_TOKEN) and the
// builder of a billing purchase query (product type, then build).
package unnamed;

public class EmptyMarker {
    public final String symbol;
    public final int kind;
    public String productType;

    public EmptyMarker(String symbol, byte kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    public EmptyMarker(byte kind) {
        this(null, kind);
    }

    public PurchaseQuery build() {
        if (productType == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        return new PurchaseQuery(productType);
    }

    @Override
    public String toString() {
        return symbol != null ? "<" + symbol + ">" : super.toString();
    }
}
