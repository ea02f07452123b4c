// Stand-in for another shrunk name of the numbered annotation value (ConfigFactory): its tag.
package unnamed;

public class TypeAdaptersKt extends ConfigFactory {
    public TypeAdaptersKt(int tag) {
        super(tag);
    }
}
