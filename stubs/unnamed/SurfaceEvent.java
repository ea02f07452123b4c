// Stand-in for a surface event (created, destroyed) and its surface; the members the code calls are not written yet.
package unnamed;

public class SurfaceEvent {
}
