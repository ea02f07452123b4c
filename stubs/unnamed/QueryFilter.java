// Stand-in for Firestore's Filter (renamed): a field, an operator and the value it is compared with.
package unnamed;

public class QueryFilter {
    public final Object field;
    public final Object operator;
    public final Object value;

    public QueryFilter(Object field, Object operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }
}
