// Stand-in for a renamed Play services / Firebase internal (ParseAccumulator); only the members the code calls.
package unnamed;

public class ParseAccumulator {
    public Object fieldMask;
    public Object transforms;
}
