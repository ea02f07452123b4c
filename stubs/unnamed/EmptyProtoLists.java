// Stand-in for protobuf-lite's shared empty list (renamed): the value that a message's list field starts with.
package unnamed;

public class EmptyProtoLists extends FieldList {
    public static final EmptyProtoLists EMPTY = new EmptyProtoLists();
}
