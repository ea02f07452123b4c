// Stand-in for a renamed library internal (FlagHolder); only the members the code calls.
package unnamed;

public class FlagHolder {
    public byte kind;
    public boolean flag;

    public FlagHolder(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
