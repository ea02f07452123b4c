// Stand-in for protobuf-lite's shared empty list (renamed): the value that a message's list field starts with.
package unnamed;

public class EmptyProtoLists extends FieldList {
    public static final EmptyProtoLists EMPTY = new EmptyProtoLists();

    static {
        EMPTY.isMutable = false;
    }

    // The array-backed list's storage and length, as a list field's capacity step reads them.
    public Object[] elements = new Object[0];
    public int count;
}
