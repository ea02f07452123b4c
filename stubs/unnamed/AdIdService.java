// Stand-in for a renamed library callback interface; RemoteServiceProxy3 implements it.
package unnamed;

public interface AdIdService {
}
