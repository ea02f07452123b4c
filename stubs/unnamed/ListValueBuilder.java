// Stand-in for the builder of Firestore's ArrayValue message (ListValue).
package unnamed;

public class ListValueBuilder {
    public Object instance = new ListValue();

    public void ensureMutable() {
        if (instance == null) instance = new ListValue();
    }
}
