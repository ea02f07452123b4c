// Stand-in for protobuf's repeated int field (IntList, renamed): the target ids of a watch change.
package unnamed;

import java.util.List;

public interface TargetIdList extends List {
}
