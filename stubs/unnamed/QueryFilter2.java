// Stand-in for a renamed Play services / Firebase internal (QueryFilter2); only the members the code calls.
package unnamed;

public class QueryFilter2 {
    public Object name;
}
