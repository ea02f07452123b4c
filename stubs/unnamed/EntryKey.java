// Stand-in for a key of a Firestore reference set.
package unnamed;

public class EntryKey {
}
