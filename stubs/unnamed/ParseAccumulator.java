// Stand-in for a renamed Play services / Firebase internal (ParseAccumulator); only the members the code calls.
package unnamed;

public class ParseAccumulator {
    public Object fieldMask;
    public Object transforms;
    public byte kind;
    public int arg1;

    public ParseAccumulator(byte kind, int arg1) {
        this.kind = kind;
        this.arg1 = arg1;
    }
}
