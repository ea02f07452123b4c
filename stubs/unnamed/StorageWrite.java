// Stand-in for a renamed library class that TaggedCallback uses.
package unnamed;

public class StorageWrite {
    public StorageWrite(ProtoStorage p0, ImpressionList p1, byte p2) {
    }
}
