// Stand-in for the protobuf runtime's renamed int array list (the target ids of a Firestore watch change).
package unnamed;

import java.util.ArrayList;

public class TargetIdArrayList extends ArrayList<Integer> implements TargetIdList {
}
