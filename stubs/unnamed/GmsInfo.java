// Stand-in for the Play services package lookup's marker that ApplicationInfoSupplier reads before it looks up
// the package.
package unnamed;

public final class GmsInfo {
    public static final Object marker = new Object();
}
