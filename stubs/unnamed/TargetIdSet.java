// Stand-in for protobuf's array-backed repeated int field (IntArrayList, renamed): the target ids of a watch change.
package unnamed;

import java.util.ArrayList;

public class TargetIdSet extends ArrayList implements TargetIdList {
}
