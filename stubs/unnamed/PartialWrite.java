// Stand-in for Firestore's patch mutation: a pending write that changes only some fields, so it needs the stored
// document as its base.
package unnamed;

public class PartialWrite extends PendingWrite {
}
