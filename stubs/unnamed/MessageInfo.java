// Stand-in for protobuf-lite's RawMessageInfo under another shrunk name; it is RawMessageInfo2.
package unnamed;

public class MessageInfo extends RawMessageInfo2 {
    public MessageInfo(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
