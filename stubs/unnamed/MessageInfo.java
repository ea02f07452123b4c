// Stand-in for protobuf-lite's RawMessageInfo under the name VersionedNameMessage gives it: the default instance, the
// encoded field info and the field names.
package unnamed;

public class MessageInfo extends RawMessageInfo {
    public MessageInfo(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
