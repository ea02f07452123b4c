// Stand-in for a renamed Play services / Firebase internal (FunctionsRegistrar); only the members the code calls.
package unnamed;

public class FunctionsRegistrar {
    public static Object a(QualifiedKey a0, QualifiedKey a1, ComponentContainer a2) {
        return null;
    }
}
