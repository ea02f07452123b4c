// Stand-in for the remote service interface that AbstractZeroBase's binder stub implements.
package unnamed;

public interface RemoteContract {
}
