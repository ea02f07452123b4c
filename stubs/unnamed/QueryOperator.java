// Stand-in for Firestore's filter operator under another name; FilterOperator is the class.
package unnamed;

public class QueryOperator extends FilterOperator {
}
