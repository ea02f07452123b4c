// Stand-in for another shrunk name of the numbered annotation value (ConfigFactory): its tag.
package unnamed;

public class EncoderEntry extends ConfigFactory {
    public EncoderEntry(int tag) {
        super(tag);
    }
}
