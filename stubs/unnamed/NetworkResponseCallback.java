// Stand-in for a renamed library callback interface; CallbackDelegate3 implements it.
package unnamed;

public interface NetworkResponseCallback {
}
