// Stand-in for an annotation type that the renamed registrars name by its class literal.
package unnamed;

public interface zy8 {
    int tag();
}
