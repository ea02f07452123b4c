// Stand-in for RequestCallback (renamed library class).
package unnamed;

public interface RequestCallback {
}
