// Stand-in for a key of a CameraX tag bundle; the members the code calls are not written yet.
package unnamed;

public class TagKey {
}
