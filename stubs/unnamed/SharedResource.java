// Stand-in for the renamed reference-counted resource; close releases it.
package unnamed;

public interface SharedResource {
    void close();
}
