// Stand-in for a renamed Play services / Firebase internal (SwitchingCreator); only the members the code calls.
package unnamed;

public class SwitchingCreator {
    public byte kind;

    public SwitchingCreator(byte kind) {
        this.kind = kind;
    }
}
