// Stand-in for a renamed Play services / Firebase internal (TaggedProducer); kind 17 is DataStore's producer of the
// single-process coordinator of a store's file.
package unnamed;

public class TaggedProducer implements ValueMapper {
    public byte kind;

    public TaggedProducer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object file) {
        return new ProcessCoordinator(file, false);
    }
}
