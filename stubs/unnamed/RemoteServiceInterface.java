// Stand-in for a renamed library callback interface; RemoteServiceProxy implements it.
package unnamed;

public interface RemoteServiceInterface {
}
