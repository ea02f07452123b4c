// Stand-in for a renamed Play services / Firebase internal (TaggedMapper); only the members the code calls.
package unnamed;

public class TaggedMapper {
    public byte kind;

    public TaggedMapper(byte kind) {
        this.kind = kind;
    }
}
