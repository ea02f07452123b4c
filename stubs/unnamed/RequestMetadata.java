// Stand-in for the camera pipeline's request metadata (renamed); its callers use no member of it.
package unnamed;

public interface RequestMetadata {
}
