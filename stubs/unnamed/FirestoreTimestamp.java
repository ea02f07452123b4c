// Stand-in for a renamed Play services / Firebase internal (FirestoreTimestamp); only the members the code calls.
package unnamed;

public class FirestoreTimestamp {
    public Object toDate() {
        return null;
    }
}
