// Stand-in for the cloud database's remote serializer (Firestore RemoteSerializer) under its shrunk name: turns a
// mutation into its stored message and back. The mutation stand-in has no wire form, so the message carries a
// number that finds the mutation again while the app runs.
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class RemoteSerializer {
    public static final ConcurrentHashMap<Long, Mutation> STORED = new ConcurrentHashMap<>();
    public static final AtomicLong NEXT = new AtomicLong(1);

    public Mutation decodeMutation(WriteProto proto) throws ProtoParseException {
        if (proto.bytes.length != 8) throw new ProtoParseException("Not a stored mutation");
        Mutation mutation = STORED.get(ByteBuffer.wrap(proto.bytes).getLong());
        if (mutation == null) throw new ProtoParseException("Unknown stored mutation");
        return mutation;
    }

    public WriteProto encodeMutation(Mutation mutation) {
        long id = NEXT.getAndIncrement();
        STORED.put(id, mutation);
        return new WriteProto(ByteBuffer.allocate(8).putLong(id).array());
    }
}
