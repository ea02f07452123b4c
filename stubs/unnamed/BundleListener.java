// Stand-in for a renamed library callback interface; TypeTag implements it.
package unnamed;

public interface BundleListener {
}
