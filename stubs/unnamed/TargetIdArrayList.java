// Stand-in for the protobuf runtime's renamed int array list (the target ids of a Firestore watch change), as the
// document watch change names it.
package unnamed;

public class TargetIdArrayList extends TargetIdSet {
}
