// Stand-in for the protobuf runtime's renamed int list that Firestore's watch changes carry their target ids in.
package unnamed;

import java.util.List;

public interface TargetIdList extends List<Integer> {
}
