// Stand-in for the transition library's view properties merged by kind (AnimProperties' translation alpha is kind 6, clip bounds kind 7): the value type, name and kind, held.
package unnamed;

public final class AnimProperty {
    public final Class type;
    public final String name;
    public final byte kind;

    public AnimProperty(Class type, String name, byte kind) {
        this.type = type;
        this.name = name;
        this.kind = kind;
    }
}
