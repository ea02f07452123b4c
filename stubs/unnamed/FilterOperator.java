// Stand-in for a renamed library internal (FilterOperator); only the members the code calls.
package unnamed;

public class FilterOperator {
    public static Object GREATER_THAN;
}
