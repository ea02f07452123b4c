// Stand-in for protobuf-lite's RawMessageInfo under a third shrunk name; it is RawMessageInfo2.
package unnamed;

public class ProtoSchemaInfo extends RawMessageInfo2 {
    public ProtoSchemaInfo(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
