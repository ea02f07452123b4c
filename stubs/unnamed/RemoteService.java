// Stand-in for a renamed library callback interface; RemoteServiceProxy2 implements it.
package unnamed;

public interface RemoteService {
}
