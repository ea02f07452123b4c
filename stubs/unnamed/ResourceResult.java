// Stand-in for Glide's Resource as an encoder reads it; the members the code calls are not written yet.
package unnamed;

public class ResourceResult {
}
