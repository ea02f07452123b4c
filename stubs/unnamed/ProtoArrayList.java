// Stand-in for protobuf-lite's repeated field type under another shrunk name; ProtoList is it, and EMPTY is the
// shared empty list.
package unnamed;

import java.util.List;

public interface ProtoArrayList extends List {
    EmptyProtoList EMPTY = EmptyProtoList.EMPTY;
}
