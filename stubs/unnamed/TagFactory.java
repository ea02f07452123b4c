// Stand-in for CameraX camera-pipe's metadata key factory: a named key for values of a type.
package unnamed;

public final class TagFactory {
    private TagFactory() {
    }

    public static TagKey create(Class type, String name) {
        return new TagKey(name);
    }
}
