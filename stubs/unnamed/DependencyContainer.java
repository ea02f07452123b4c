// Stand-in for the camera library's capture session as its open step reads it: the session configuration.
package unnamed;

public class DependencyContainer {
    public Object configuration;
}
