// Stand-in for protobuf-lite's RawMessageInfo under a third shrunk name.
package unnamed;

public class ProtoInfo extends RawMessageInfo {
    public ProtoInfo(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
