// Stand-in for the numbered value of an annotation (RegisteredType, PropertyGroup, TagAnnotation, Lambda): its tag, as the renamed registrars build it.
package unnamed;

public class ConfigFactory implements RegisteredType, PropertyGroup, TagAnnotation, Lambda {
    public final int tag;

    public ConfigFactory(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public String toString() {
        return "ConfigFactory(tag=" + tag + ")";
    }
}
