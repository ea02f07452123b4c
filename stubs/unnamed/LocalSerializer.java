// Stand-in for Firestore's local serializer (renamed): it turns stored protos into model objects
// through the remote serializer it wraps.
package unnamed;

public class LocalSerializer {
    public final Object remoteSerializer;

    public LocalSerializer(RemoteSerializer remoteSerializer) {
        this.remoteSerializer = remoteSerializer;
    }

    // A stored target proto as the target data it describes: the query, its id, its last listen sequence
    // number and resume token (purpose and versions are not kept in this stand-in).
    public TargetRecord decodeTarget(TargetProto proto) {
        return new TargetRecord(proto.query, proto.targetId, proto.lastListenSequenceNumber, null, null, null, proto.resumeToken, null);
    }
}
