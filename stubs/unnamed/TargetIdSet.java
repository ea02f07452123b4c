// Stand-in for the protobuf runtime's renamed int array list as Firestore's watch target change names it (the
// target ids of a watch change); TargetIdArrayList is the same list.
package unnamed;

import java.util.ArrayList;

public class TargetIdSet extends ArrayList<Integer> implements TargetIdList {
}
