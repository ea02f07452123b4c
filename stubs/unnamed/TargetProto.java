// Stand-in for a renamed library class that SqliteSchemaHelper uses.
package unnamed;

public class TargetProto {
    public static TargetProto parseFrom(byte[] p0) {
        return null;
    }
}
