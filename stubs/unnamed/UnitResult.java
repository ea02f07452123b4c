// Stand-in for a renamed Play services / Firebase internal (UnitResult); only the members the code calls.
package unnamed;

public class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();
}
