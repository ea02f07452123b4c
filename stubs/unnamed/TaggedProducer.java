// Stand-in for a renamed Play services / Firebase internal (TaggedProducer); only the members the code calls.
package unnamed;

public class TaggedProducer {
    public byte kind;

    public TaggedProducer(byte kind) {
        this.kind = kind;
    }
}
