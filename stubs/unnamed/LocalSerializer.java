// Stand-in for Firestore's local serializer (renamed): it turns stored protos into model objects
// through the remote serializer it wraps.
package unnamed;

public class LocalSerializer {
    public final Object remoteSerializer;

    public LocalSerializer(RemoteSerializer remoteSerializer) {
        this.remoteSerializer = remoteSerializer;
    }
}
