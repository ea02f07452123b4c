// Stand-in for a renamed library callback interface; BinderProxy implements it.
package unnamed;

public interface RemoteInterface {
}
