// Stand-in for CameraX camera-pipe's UnsafeWrapper: gives the wrapped object of the asked class, or null.
package unnamed;

public interface Unwrappable {
    Object unwrap(Class type);
}
