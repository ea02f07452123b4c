// Stand-in for Glide's Resource as an encoder reads it: the resource it holds (a bitmap, a drawable).
package unnamed;

public class ResourceResult {
    public Object resource;

    public ResourceResult() {
    }

    public ResourceResult(Object resource) {
        this.resource = resource;
    }

    public Object get() {
        return resource;
    }
}
