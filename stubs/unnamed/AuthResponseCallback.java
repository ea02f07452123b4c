// Stand-in for a renamed library callback interface; DispatchHolder implements it.
package unnamed;

public interface AuthResponseCallback {
}
