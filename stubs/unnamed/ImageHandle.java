// Stand-in for CameraX camera-pipe's ImageWrapper interface: a closable image that can be unwrapped.
package unnamed;

public interface ImageHandle extends AutoCloseable {
    @Override
    void close();

    Object unwrap(Class cls);
}
