// Stand-in for a renamed Play services / Firebase internal (RangeSpec); only the members the code calls.
package unnamed;

public class RangeSpec {
    public byte kind;

    public RangeSpec(byte kind) {
        this.kind = kind;
    }
}
