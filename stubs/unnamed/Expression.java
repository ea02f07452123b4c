// Stand-in for the timestamp part a Firestore value is built from (renamed): a protobuf Timestamp.
package unnamed;

public class Expression extends ProtoTimestamp {
    public Expression(long seconds, int nanos) {
        super(seconds, nanos);
    }
}
