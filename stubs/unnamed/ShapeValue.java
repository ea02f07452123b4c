// Stand-in for a renamed library class that MultiTypeHolder4, ShapeDataParser use.
package unnamed;

public class ShapeValue {
    public Object keyframes;
}
