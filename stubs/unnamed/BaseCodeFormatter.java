// Stand-in for the barcode reader base that CodeFormatter extends.
package unnamed;

public abstract class BaseCodeFormatter {
}
