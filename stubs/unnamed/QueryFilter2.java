// Stand-in for a renamed Play services / Firebase internal (QueryFilter2); only the members the code calls.
package unnamed;

public class QueryFilter2 {
    public Object name;
    public String arg0;
    public ComputedType computedType;

    public QueryFilter2(String arg0, ComputedType computedType) {
        this.arg0 = arg0;
        this.computedType = computedType;
    }
}
