// Stand-in for a shrunk factory interface: create() makes the object.
package unnamed;

public interface ResourceFactory {
    Object create();
}
