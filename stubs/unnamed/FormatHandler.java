// Stand-in for a renamed library's handler of one data format, picked by its type code (PurchaseManager.forType).
package unnamed;

public interface FormatHandler {
}
